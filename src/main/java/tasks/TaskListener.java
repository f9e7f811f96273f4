package tasks;

/**
 * What a background Dropbox task reports to: the screen and the progress dialog it shows
 * (DropboxFilesActivity's TaskCallback).
 */
public interface TaskListener {
}
