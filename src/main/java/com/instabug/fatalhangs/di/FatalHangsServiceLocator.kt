package com.instabug.fatalhangs.di

import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationImpl
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationHandler
import database.DatabaseProvider
import renlatro.ConfigurationsCallback
import java.lang.ref.WeakReference

/**
 * Holds the fatal hangs module's singletons, each built on first access and then reused, and the objects kept weakly
 * under a key (the sync manager) while they live.
 */
internal object FatalHangsServiceLocator {

    private val fatalHangsConfigurationLazy = lazy { FatalHangsConfigurationImpl() }

    fun getFatalHangsConfiguration(): FatalHangsConfiguration = fatalHangsConfigurationLazy.value

    val configurationsCallback: ConfigurationsCallback by lazy { FatalHangsConfigurationHandler() }

    val objectsMap = HashMap<String, WeakReference<Any>>()

    /** The object kept under the key, or null when none was kept or it has been collected. */
    fun getIfAvailable(key: String): Any? = objectsMap[key]?.get()

    /**
     * Makes the SDK's database (instabug.db) ready for the fatal hangs: their table and the attachments table the
     * terminations' loader reads (neither is made by the database's helper), each made once.
     */
    fun prepareDatabase() {
        val database = DatabaseProvider.getInstance().database
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT PRIMARY KEY,message TEXT,state TEXT," +
                "network_status TEXT,retry_count INTEGER )"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS attachments ( _id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,local_path TEXT," +
                "url TEXT,duration TEXT,type TEXT,attachment_state TEXT,video_encoded INTEGER,encrypted INTEGER,report_id TEXT )"
        )
    }
}
