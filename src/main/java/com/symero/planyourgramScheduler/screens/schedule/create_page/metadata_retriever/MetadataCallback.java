package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever;

/**
 * Callback given to {@link MediaRetrieverDelegate}.
 */
public interface MetadataCallback {

}
