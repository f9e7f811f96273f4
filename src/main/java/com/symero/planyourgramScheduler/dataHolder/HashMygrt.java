package com.symero.planyourgramScheduler.dataHolder;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A hashtag group waiting to move to the server, as the old generation keeps it (absent from the tree; written
 * from the Room code generated for it, {@code interfaces/HashTagMygrtDAO_Impl}: its table, columns and key).
 */
@Entity(tableName = "hash_mygrt")
public class HashMygrt {
    @PrimaryKey
    @NonNull
    public String category_id = "";
    public String user_id;
    public String hashtag_group_update_time;
    public String hashtags_status;
    public String plann_hashtag_group_title;
    public String plann_hashtags;
    public String is_migrated;
}
