/*
 * Builds a lookup table that turns each WebSocketEvent constant's ordinal into a fixed case number
 * from 1 to 60, so callers can branch on an event with plain integers. The table is filled once,
 * in the static initializer, when the class is first initialized, and afterwards is only read
 * through the public field. Each assignment stands in its own try block, so a constant that the
 * loaded enum lacks is skipped and its slot stays 0 while every other entry is still written.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketEvent;

/**
 * Abstract and holding only the static table, so it is never instantiated.
 */
public abstract class WebSocketEventMapper {
    /**
     * Index it with event.ordinal(), never with a case number; the value read is that event's case
     * number, or 0 for a constant given none below. Example: if CONNECTED has ordinal k, element k
     * holds 3.
     */
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$webSocket$WebSocketEvent;

    static {
        // Sized by values().length so every ordinal, including those of constants not listed here,
        // is a valid index; Java zero-fills new int arrays, which is why 0 means no case.
        int[] is = new int[WebSocketEvent.values().length];
        // NoSuchFieldError arises when the enum present at run time has no constant of that name;
        // catching it per entry keeps one missing constant from failing the static initializer,
        // which would leave the whole class unusable.
        try {
            // Statement order does not matter, since each line writes a different ordinal's slot;
            // what matters is that no two constants share a case number, or a reader could not
            // tell them apart.
            is[WebSocketEvent.AUTOPOST_QUEUE_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.AI_CREDITS_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 4 to 11 cover account connection and user membership events; the ME_ variants
            // get numbers distinct from their plain counterparts.
            is[WebSocketEvent.DISCONNECT_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONNECT_ACCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ADD_USER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DETACH_USER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.REMOVE_USER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ME_REMOVE_USER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ME_ATTACH_BRAND_USER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ME_DETACH_BRAND_USER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 12 to 19 cover brand, subscription and business changes.
            is[WebSocketEvent.ADD_BRAND.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_BRAND.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ATTACH_BRAND_ACCOUNT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.ATTACH_BRAND_USER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DETACH_BRAND_USER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.SUBSCRIPTION_UPDATE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_BRAND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_BUSINESS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 20 to 26 cover media sequences, container media and containers.
            is[WebSocketEvent.UPDATE_MEDIA_SEQUENCE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_CONTAINER_MEDIA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_MEDIA_SEQUENCE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_CONTAINER_MEDIA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_CONTAINER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_CONTAINER_MEDIA_SEQUENCE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_CONTAINER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 27 to 32 are the post, reel and story grid updates and deletions, one number
            // per grid kind and operation.
            is[WebSocketEvent.UPDATE_POST_GRID.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_POST_GRID.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_STORY_GRID.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_REEL_GRID.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_REEL_GRID.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_STORY_GRID.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CREATE_TAG_GROUP.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_TAG_GROUP.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_TAG_GROUP.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_TAG_GROUP_SEQUENCE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 37 to 44 cover strategies, their templates and sequences.
            is[WebSocketEvent.CREATE_STRATEGY.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CREATE_STRATEGY_TEMPLATE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_STRATEGY_SEQUENCE.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_STRATEGY_SEQUENCE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CLEAR_STRATEGY_SEQUENCE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_STRATEGY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_STRATEGY.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.RESET_STRATEGY.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.PINNED_POST_CONTAINER.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CREATE_MEDIA_SECTION.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_MEDIA_SECTION.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_MEDIA_SECTION.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.UPDATE_COLLECTION_CONTAINER.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.DELETE_COLLECTION_CONTAINER.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 51 to 55 cover container messages; CONTAINER_MESSAGE_DELETED and
            // CONTAINER_MESSAGES_DELETED are separate constants with separate codes.
            is[WebSocketEvent.CONTAINER_MESSAGE_CREATED.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONTAINER_MESSAGE_UPDATED.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONTAINER_MESSAGE_USER_READ.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONTAINER_MESSAGE_DELETED.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.CONTAINER_MESSAGES_DELETED.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes 56 to 60 close the table; 60 equals the number of listed constants, so the
            // codes run without gaps.
            is[WebSocketEvent.USER_NOTIFICATION_CREATED.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.USER_NOTIFICATION_DELETED.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.MEDIA_CONVERT_STARTED.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.MEDIA_CONVERT_SUCCESS.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            is[WebSocketEvent.USER_MEDIA_VERIFIED.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is written, and class initialization completes before
        // any other class can read the field, so readers always see the full table.
        $SwitchMap$com$symero$planyourgramScheduler$data$model$webSocket$WebSocketEvent = is;
    }
}
