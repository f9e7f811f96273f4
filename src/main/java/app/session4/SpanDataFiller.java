/*
 * Fills a session's syriVex span list from the handler using the given string and replaces any
 * list already set; SessionJsonSerializer later reads that list for the cps section.
 */
package app.session4;

import app.log.json.StringExtender;

import syrivex.SyriVexHandler;

import app.session.SessionData;

public final class SpanDataFiller implements StringExtender {
    public final SyriVexHandler mapper;

    public SpanDataFiller(SyriVexHandler mapper) {
        this.mapper = mapper;
    }

    @Override // app.log.json.StringExtender
    public final void appendTag(SessionData sessionData, String str) {
        sessionData.syriVex = this.mapper.getSyriVex(str);
    }
}
