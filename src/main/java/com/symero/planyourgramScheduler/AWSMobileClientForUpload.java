/*
 * Moves media between the device and an S3 bucket for scheduled posts and stories, and reports
 * each uploaded file's public URL to the app's API so it can be attached to a post or story
 * container. The account constructor loads the pending-post queue from the Room database, and the
 * queue is drained one item at a time. uploadPendingFiles uploads the head item, the transfer
 * listener calls updateContainer when the upload completes, and that method's server callback
 * deletes the head row and calls uploadPendingFiles again. Carousel and story uploads follow the
 * same chain over a caller-supplied list of file paths: after each server update they remove item
 * 0, and when the list is empty they clear DataHandler's strategy fields and post GlobalBus
 * events. The download methods fetch an object either through TransferUtility with a caller's
 * listener or by a blocking copy on a new thread.
 */
package com.symero.planyourgramScheduler;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.util.IOUtils;
import com.symero.planyourgramScheduler.ApiNetworkCalls.ApiCalls;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FBTaskMgr;
import com.symero.planyourgramScheduler.dataHolder.FbPagePost;
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state is shared across chained transfer and API callbacks. The queue code reads
 * list.get(0) long after the upload started, so nothing else may reorder or trim list while an
 * item is in flight.
 */
public class AWSMobileClientForUpload {

    /**
     * Bucket used for every upload, ACL update and URL built in this class. The two-argument
     * TransferUtility downloads take their bucket from the AWS configuration instead, and the
     * blocking download repeats the same name as a literal.
     */
    private String bucketName = "example-media-bucket";
    /**
     * In-memory copy of this account's pending rows. Index 0 is the item in flight. Every
     * remove(0) is preceded by a DAO delete of the same row, which keeps the list and the table in
     * step.
     */
    private List<FbPagePostNotUploaded> list;
    private FacebookApiDatabase fbdb;
    /**
     * User rows for the account. Only the first row is read, for its access token and IG id. When
     * the list is empty, no container update is sent and no refresh event is posted.
     */
    List<UserDetails> userDetailsList;

    /**
     * Leaves list, fbdb and userDetailsList null. Only the download methods and the two
     * uploadEdited methods work on such an instance, because those use no field except bucketName.
     * The queue, carousel and story paths need the other constructor.
     */
    public AWSMobileClientForUpload() {
    }

    /**
     * Queries the database synchronously in the constructor. The pending rows are copied into a
     * new ArrayList, so later remove(0) calls change only this copy. A null accountId becomes the
     * string "null" in the pending-post query.
     */
    public AWSMobileClientForUpload(Context context, String accountId) {
        list = new ArrayList<>();
        fbdb = FacebookApiDatabase.getRoomDatabase(context);
        list.addAll(fbdb.fbPagePostNotUploadedDAO().getAllNotUploadedFbPagePost("" + accountId));
        userDetailsList = fbdb.userDetailsDAO().getFbPageUsingAccountId(accountId);

    }

    /**
     * Drains the queue recursively. A valid head starts an upload, and the next call comes from
     * that upload's completion or error path. An invalid head is deleted and skipped at once. Only
     * an empty list ends the chain.
     */
    public void uploadPendingFiles(Activity activity) {
        if (list.size() > 0) {
            DataHandler.isFbFileUploading = true;
            // A row is uploaded only when previewUrl holds a non-empty local file path and
            // containerId is non-empty. url_of_next_media becomes the S3 key prefix. Any other row
            // cannot be uploaded, so it is dropped.
            if (list.get(0).previewUrl != null && !list.get(0).previewUrl.equals("") && !list.get(0).containerId.equals("")) {
                uploadWithTransferUtility(activity, list.get(0).url_of_next_media, list.get(0).previewUrl);
            } else {
                Log.e("AWS upload00", "upload not start " + System.currentTimeMillis() + " : " + (list.get(0).previewUrl==null ? "null" : list.get(0).previewUrl));
                // The DAO delete is given the row object itself, so it must run before
                // list.remove(0) discards it.
                fbdb.fbPagePostNotUploadedDAO().delete(list.get(0));
                list.remove(0);
                uploadPendingFiles(activity);
            }
        } else {
            // Cleared only here, when the queue has run empty. While an upload or its server
            // update is still pending, the flag stays true.
            DataHandler.isFbFileUploading = false;
            // Reached only once the list is empty; the refresh is sent only when userDetailsList
            // holds at least one row.
            if (userDetailsList.size() > 0) {
                GlobalBus.getBus().post(new EventClass.AccountPagerPostUpdated(userDetailsList.get(0).getUserIGId()));
            }
        }
    }

    /**
     * Uploads one queue item, filePath, to the key serverUrl plus its file extension. Completion
     * hands the key to updateContainer, which advances the queue. Both a transfer error and a
     * setup exception drop the head row and move on to the next item.
     */
    public void uploadWithTransferUtility(Activity act, String serverUrl, String filePath) {
        try {
            // Creates or fetches the network-loss handler that TransferUtility uses to pause and
            // resume transfers when connectivity changes. It is set up before the transfer is
            // built.
            TransferNetworkLossHandler.getInstance(act);
            Log.e("AWS upload0", "upload start: " + System.currentTimeMillis() + " : " + filePath);
            // AWSMobileClient serves as the credentials provider here, so it must already be
            // initialized.
            AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
            // The extension is appended without its dot. For example, "/sdcard/a/clip.mp4" adds
            // "mp4" to serverUrl. A path with no dot gives lastIndexOf -1, so substring(0) appends
            // the whole path.
            String keyName = serverUrl + filePath.substring(filePath.lastIndexOf(".") + 1);
            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .context(act)
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(amazonS3Client)
                            .build();

            // The upload itself requests a public-read ACL. The completion handler below applies
            // the same ACL again.
            TransferObserver uploadObserver =
                    transferUtility.upload(bucketName, keyName, new File(filePath), CannedAccessControlList.PublicRead);

            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED is acted on; every other state is ignored here. Failures
                    // reach the queue through onError.
                    if (TransferState.COMPLETED == state) {
                        // setObjectAcl is a blocking S3 call, so it runs on its own thread. The
                        // container update below does not wait for it.
                        new Thread() {
                            @Override
                            public void run() {
                                amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                            }
                        }.start();

                        Log.e("AWS upload1", "upload complete in :" + System.currentTimeMillis());

                        // Rebuilds the same key as keyName. list.get(0) is still the row being
                        // uploaded, because the queue advances only in updateContainer's callback
                        // or in onError.
                        updateContainer(act, serverUrl + filePath.substring(filePath.lastIndexOf(".") + 1), list.get(0).accountId, list.get(0).containerId, list.get(0).caption);

                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // For example, 512 of 2048 bytes gives 25.0, logged as 25. With 0 of 0 the
                    // float division gives NaN, which the int cast turns into 0.
                    float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                    int percentDone = (int) percentDonef;
                    Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                            + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
                }

                @Override
                public void onError(int id, Exception e) {

                    e.printStackTrace();
                    // A failed transfer is not retried. Its row is deleted and the chain continues
                    // with the next item.
                    fbdb.fbPagePostNotUploadedDAO().delete(list.get(0));
                    list.remove(0);
                    uploadPendingFiles(act);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building the client or starting the transfer. The
            // head row is discarded the same way as on a transfer error.
            e.printStackTrace();
            fbdb.fbPagePostNotUploadedDAO().delete(list.get(0));
            list.remove(0);
            uploadPendingFiles(act);
        }
    }

    /**
     * Starts an asynchronous TransferUtility download of the key serverUrl into localFile. All
     * progress and the final state go to the caller's listener.
     */
    public void downloadVideoFile(Activity activity, String serverUrl, File localFile, TransferListener transferListener) {
        Log.e("AWS download", "download start: " + System.currentTimeMillis() + " : " + localFile.getAbsolutePath());
        try {
            TransferNetworkLossHandler.getInstance(activity);
            AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());

            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .context(activity)
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(amazonS3Client)
                            .build();

            // With no bucket argument, the transfer utility uses the default bucket from the AWS
            // configuration passed to the builder, not bucketName.
            TransferObserver downloadObserver =
                    transferUtility.download(serverUrl, localFile);

            downloadObserver.setTransferListener(transferListener);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
    /**
     * Same transfer as the four-argument downloadVideoFile, without the start log.
     */
    public void downloadVideoFile2(Activity activity, String serverUrl, File localFile, TransferListener transferListener) {
        try {
            TransferNetworkLossHandler.getInstance(activity);
            AWSMobileClient awsMobileClient = AWSMobileClient.getInstance();
            AmazonS3Client amazonS3Client = new AmazonS3Client(awsMobileClient);

            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .context(activity)
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(amazonS3Client)
                            .build();

            TransferObserver downloadObserver =
                    transferUtility.download(serverUrl, localFile);

            downloadObserver.setTransferListener(transferListener);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Blocking download on its own thread. Both streams are closed after the copy, and IO and
     * S3 client errors are only logged.
     */
    public void downloadVideoFile(String serverUrl, File localFile) {
        // The method returns as soon as the thread starts. The caller gets no completion signal
        // beyond the log lines from the progress listener.
        new Thread() {
            @Override
            public void run() {
                try {
                    final AmazonS3 s3 = new AmazonS3Client(AWSMobileClient.getInstance());
                    // Uses a literal equal to bucketName's value, with serverUrl as the object
                    // key.
                    GetObjectRequest getObjectRequest = new GetObjectRequest("example-media-bucket", serverUrl);

                    // The progress listener only logs the start and completion events. It changes
                    // no state.
                    getObjectRequest.setGeneralProgressListener(progressEvent -> {
                        if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                            // download complete
                            Log.e("Aws", "File download Listner: downloaded");

                        }
                        if (progressEvent.getEventCode()  == ProgressEvent.STARTED_EVENT_CODE) {
                            // download start
                            Log.e("Aws", "File download Listner: started");
                        }
                    });

                    // FileOutputStream truncates an existing file at that path before the copy
                    // starts.
                    try (InputStream objectContent = s3.getObject(getObjectRequest).getObjectContent();
                         FileOutputStream outputStream = new FileOutputStream(localFile.getAbsolutePath())) {
                        IOUtils.copy(objectContent, outputStream);
                    }

                } catch (IOException | RuntimeException e) {
                    // An error after the output stream was opened can leave a partly written or
                    // empty file at localFile.
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Uploads only mediaList.get(0), so the list must be non-empty; uploadCarousel checks this
     * before calling. Completion goes to updateCarouselContainer, which removes the item and comes
     * back through uploadCarousel with the next key prefix. Setup exceptions are not caught here.
     */
    public void uploadCarouselWithTransferUtility(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        TransferNetworkLossHandler.getInstance(act);
        Log.e("AWS upload0", "upload carousel start: " + System.currentTimeMillis() + " : " + mediaList.get(0));
        AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
        String keyName = serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1);
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(act)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(amazonS3Client)
                        .build();

        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyName, new File(mediaList.get(0)), CannedAccessControlList.PublicRead);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Exceptions on the completion path are only logged. When one is caught, the chain
                // does not continue.
                try {
                    if (TransferState.COMPLETED == state) {
                        new Thread() {
                            @Override
                            public void run() {
                                amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                            }
                        }.start();

                        Log.e("AWS upload1", "upload complete in :" + System.currentTimeMillis());

                        // The key prefix serverUrl was supplied by the previous server response,
                        // or by the caller for the first item.
                        updateCarouselContainer(act, serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1), accountId, containerId, mediaList);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                int percentDone = (int) percentDonef;
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception e) {
                e.printStackTrace();
                // A failed item ends the carousel; the remaining items are dropped and the
                // pending row and strategy state are cleared.
                mediaList.clear();
                uploadCarousel(act, serverUrl, accountId, containerId, mediaList);
            }
        });
    }
    /**
     * Uploads mediaList.get(0) into the story container whose key prefix and id
     * createStoryContainerAndUploadImages received from the API. Completion goes to
     * updateStoryContainer, which removes the item and creates the next container.
     */
    public void uploadStoriesWithTransferUtility(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        TransferNetworkLossHandler.getInstance(act);
        Log.e("AWS upload0", "upload carousel start: " + System.currentTimeMillis() + " : " + mediaList.get(0));
        AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
        String keyName = serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1);
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(act)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(amazonS3Client)
                        .build();

        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyName, new File(mediaList.get(0)), CannedAccessControlList.PublicRead);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    new Thread() {
                        @Override
                        public void run() {
                            amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                        }
                    }.start();

                    Log.e("AWS upload", "Story upload complete in :" + System.currentTimeMillis());

                    // Recomputes keyName and sends it as the story container's URL.
                    updateStoryContainer(act, serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1), accountId, containerId, mediaList);

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                int percentDone = (int) percentDonef;
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception e) {
                e.printStackTrace();
                // A failed item ends the story chain so the finished events are still sent.
                mediaList.clear();
                // The null access token is never used, because the list was just cleared and the
                // empty branch only resets state and posts events.
                createStoryContainerAndUploadImages(act, null, accountId, mediaList);
            }
        });
    }
    /**
     * Uploads mediaList.get(0) into an existing container. Completion calls
     * updateStoryContainerWithoutListner, whose callback is empty, so mediaList keeps its items
     * and no further upload or progress event follows from this path.
     */
    public void uploadStoriesStrategyWithTransferUtility(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        TransferNetworkLossHandler.getInstance(act);
        Log.e("AWS upload0", "upload carousel start: " + System.currentTimeMillis() + " : " + mediaList.get(0));
        AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
        String keyName = serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1);
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(act)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(amazonS3Client)
                        .build();

        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyName, new File(mediaList.get(0)), CannedAccessControlList.PublicRead);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    new Thread() {
                        @Override
                        public void run() {
                            amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                        }
                    }.start();

                    Log.e("AWS upload", "Story upload complete in :" + System.currentTimeMillis());

                    // The list is passed along but is not changed by this call.
                    updateStoryContainerWithoutListner(act, serverUrl + mediaList.get(0).substring(mediaList.get(0).lastIndexOf(".") + 1), accountId, containerId, mediaList);

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                int percentDone = (int) percentDonef;
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception e) {
                e.printStackTrace();
                // A failed item ends the story upload so the 100 percent event is still sent.
                mediaList.clear();
                // With the list cleared, uploadSingleStoryPosts takes its empty branch: it resets
                // the strategy fields and posts progress 100.
                uploadSingleStoryPosts(act, serverUrl, accountId, containerId, mediaList);
            }
        });
    }

    /**
     * Uploads the local file at audioUrl to the exact key nextUrl, with no extension added. On
     * completion it sends the virtual-hosted-style URL for that key to the edited-post API. A
     * failure is only logged, and no server update is made.
     */
    public void uploadEditedPostMedia(Activity activity, String token, String nextUrl, String mediaID, String audioUrl) {
        TransferNetworkLossHandler.getInstance(activity);
        Log.e("AWS upload0", "upload carousel start: " + System.currentTimeMillis() + " : " + audioUrl);
        AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
        // Concatenation turns a null nextUrl into the literal key "null".
        String keyName = nextUrl + "";
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(activity)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(amazonS3Client)
                        .build();
        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyName, new File(audioUrl), CannedAccessControlList.PublicRead);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    new Thread() {
                        @Override
                        public void run() {
                            amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                            Log.e("Post AWS", "Object acl updated : bucket:" + bucketName + " :keyName: " + keyName);

                        }
                    }.start();
                    Log.e("AWS upload", "post upload complete in :" + System.currentTimeMillis());
                    // Sent right after the ACL thread starts, without waiting for it. The upload
                    // itself already requested public-read.
                    ApiCalls.PostRequests.updateEditedPostMedia(token, "https://example-media-bucket.s3.amazonaws.com/" + nextUrl, mediaID);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                int percentDone = (int) percentDonef;
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception e) {
                // Only logged. The caller gets no error signal, and the post keeps its previous
                // media.
                e.printStackTrace();
            }
        });
    }
    /**
     * Same flow as uploadEditedPostMedia, except that it builds the path-style URL (bucket after
     * the host) and calls the story endpoint.
     */
    public void uploadEditedStoryMedia(Activity activity, String token, String nextUrl, String mediaID, String audioUrl) {
        TransferNetworkLossHandler.getInstance(activity);
        Log.e("AWS upload0", "upload carousel start: " + System.currentTimeMillis() + " : " + audioUrl);
        AmazonS3Client amazonS3Client = new AmazonS3Client(AWSMobileClient.getInstance());
        String keyName = nextUrl + "";
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(activity)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(amazonS3Client)
                        .build();
        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyName, new File(audioUrl), CannedAccessControlList.PublicRead);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    new Thread() {
                        @Override
                        public void run() {
                            amazonS3Client.setObjectAcl(bucketName, keyName, CannedAccessControlList.PublicRead);
                            Log.e("Story AWS", "Object acl updated : bucket:" + bucketName + " :keyName: " + keyName);

                        }
                    }.start();
                    Log.e("AWS upload", "Story upload complete in :" + System.currentTimeMillis());
                   ApiCalls.PostRequests.updateEditedStoryMedia(token, "https://s3.amazonaws.com/example-media-bucket/" + nextUrl, mediaID);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                int percentDone = (int) percentDonef;
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the uploaded file's URL for the queue's head item, then saves the server's
     * post_container. The callback then advances the queue, so this method is the normal way the
     * chain from uploadPendingFiles continues.
     */
    public void updateContainer(Activity act, String serverUrl, String accountId, String containerId, String caption) {
        String fileUrl = "https://s3.amazonaws.com/" + bucketName + "/" + serverUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", fileUrl);
            jsonObject.put("account_id", accountId);
            jsonObject.put("container_id", containerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no user row, no request is sent, and the queue does not advance from this item.
        if (userDetailsList.size() > 0) {
            ApiCalls.PostRequests.updateContainerAfterMediaUpload(userDetailsList.get(0).getAccessToken(), jsonObject, new ApiCalls.PostUpdateListner() {
                @Override
                public void onPostUpdated(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // The caption is added to the same object that already carries url,
                        // account_id and container_id. That object is then sent as a second
                        // container update.
                        if (caption != null && !caption.equalsIgnoreCase("")) {
                            jsonObject.put("caption", caption);
                            ApiCalls.PostRequests.updateContainer(userDetailsList.get(0).getAccessToken(), containerId, jsonObject);
                        }

                        // Expects the response shape data.post_container and stores the parsed
                        // post through FBTaskMgr.
                        new FBTaskMgr(act).parseFbPageMediaJSON(jsonObject1.getJSONObject("data").getJSONObject("post_container"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs outside the try block, so a JSON error still deletes the head row and
                    // moves on to the next item.
                    fbdb.fbPagePostNotUploadedDAO().delete(list.get(0));
                    list.remove(0);
                    uploadPendingFiles(act);

                }
            });
        }
    }

    /**
     * Sends only the url field to the story container. On success the callback removes the
     * uploaded path and lets createStoryContainerAndUploadImages either start the next story or
     * post the finished events.
     */
    public void updateStoryContainer(Activity activity, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        String fileUrl = "https://s3.amazonaws.com/" + bucketName + "/" + serverUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", fileUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (userDetailsList.size() > 0) {
            ApiCalls.StoryRequests.updateStoryContainer(userDetailsList.get(0).getAccessToken(), containerId, jsonObject, new ApiCalls.PostUpdateListner() {
                @Override
                public void onPostUpdated(String response) {
                    try {
                        // Item 0 is the file that was just uploaded, and removing it lets the next
                        // call start with the following path.
                        mediaList.remove(0);

                        createStoryContainerAndUploadImages(activity, userDetailsList.get(0).getAccessToken(), accountId, mediaList);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }
    /**
     * Sends the story container's URL with the same request body as updateStoryContainer. The
     * server's reply is ignored.
     */
    public void updateStoryContainerWithoutListner(Activity activity, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        String fileUrl = "https://s3.amazonaws.com/" + bucketName + "/" + serverUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", fileUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (userDetailsList.size() > 0) {
            ApiCalls.StoryRequests.updateStoryContainer(userDetailsList.get(0).getAccessToken(), containerId, jsonObject, new ApiCalls.PostUpdateListner() {
                @Override
                public void onPostUpdated(String response) {

                }
            });
        }
    }

    /**
     * Sends the carousel item's URL to the same endpoint as updateContainer. The response is
     * parsed without being saved, because it only serves to find the key prefix for the next item.
     */
    public void updateCarouselContainer(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        String fileUrl = "https://s3.amazonaws.com/" + bucketName + "/" + serverUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", fileUrl);
            jsonObject.put("account_id", accountId);
            jsonObject.put("container_id", containerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (userDetailsList.size() > 0) {
            ApiCalls.PostRequests.updateContainerAfterMediaUpload(userDetailsList.get(0).getAccessToken(), jsonObject, new ApiCalls.PostUpdateListner() {
                @Override
                public void onPostUpdated(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // parseFbPageMediaJSONDontSave is used only for urlOfNextMedia. If parsing
                        // fails, the item is not removed and neither the next upload nor the
                        // cleanup runs.
                        FbPagePost fbPagePost = new FBTaskMgr(act).parseFbPageMediaJSONDontSave(jsonObject1.getJSONObject("data").getJSONObject("post_container"));
                        mediaList.remove(0);
                        // The key prefix for the next item comes from the server response, not
                        // from the previous serverUrl.
                        uploadCarousel(act, fbPagePost.urlOfNextMedia, accountId, containerId, mediaList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Loop step of the carousel chain. A non-empty list uploads its head. An empty list ends the
     * carousel: it resets the strategy fields, deletes the pending row by container id and posts a
     * refresh event.
     */
    public void uploadCarousel(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        if (mediaList.size() > 0) {
            uploadCarouselWithTransferUtility(act, serverUrl, accountId, containerId, mediaList);
        } else {
            DataHandler.strategyImageName = "";
            DataHandler.strategyFbPagePost = null;
            // Deleted by container id, since this path holds no FbPagePostNotUploaded object.
            fbdb.fbPagePostNotUploadedDAO().deleteUsingContainerId(containerId);
            // A fresh query into a local variable that shadows the field, so the event uses the
            // current row for accountId.
            List<UserDetails> userDetailsList = fbdb.userDetailsDAO().getFbPageUsingAccountId(accountId);
            if (userDetailsList.size() > 0) {
                GlobalBus.getBus().post(new EventClass.AccountPagerPostUpdated(userDetailsList.get(0).getUserIGId()));
            }
        }
    }
    /**
     * Starts or ends a single-container story upload. Progress 0 is posted before the upload, and
     * progress 100 only when the list is empty.
     */
    public void uploadSingleStoryPosts(Activity act, String serverUrl, String accountId, String containerId, ArrayList<String> mediaList) {
        if (mediaList.size() > 0) {
            GlobalBus.getBus().post(new EventClass.StoryPostAddingProgress(0));
             uploadStoriesStrategyWithTransferUtility(act, serverUrl, accountId, containerId, mediaList);
        } else {
            DataHandler.strategyImageName = "";
            DataHandler.strategyFbPagePost = null;
            GlobalBus.getBus().post(new EventClass.StoryPostAddingProgress(100));

        }
    }



    /**
     * Loop step of the story chain. For each remaining path it posts progress 0, has the API
     * create a container for that file, and then uploads the file. When the list is empty, it
     * resets the strategy fields and posts both finished events.
     */
    public void createStoryContainerAndUploadImages(Activity act, String accessToken, String userId, ArrayList<String> arrayList) {


        if (arrayList.size() > 0) {
            GlobalBus.getBus().post(new EventClass.StoryPostAddingProgress(0));
            // The listener provides the new container's key prefix and id. The file upload starts
            // only after that callback.
            ApiCalls.StoryRequests.createStoryContainerAndUploadFile(act, accessToken, userId, arrayList.get(0), new ApiCalls.CreateContainerListner() {
                @Override
                public void onContainerCreated(FbPagePostNotUploaded fbPagePostNotUploaded) {
                    uploadStoriesWithTransferUtility(act, fbPagePostNotUploaded.url_of_next_media, fbPagePostNotUploaded.accountId, fbPagePostNotUploaded.containerId, arrayList);
                }
            });
        } else {
            DataHandler.strategyImageName = "";
            DataHandler.strategyFbPagePost = null;
            // Posted before StoryNewPostUploaded, so progress listeners see 100 before the
            // new-post event.
            GlobalBus.getBus().post(new EventClass.StoryPostAddingProgress(100));
            GlobalBus.getBus().post(new EventClass.StoryNewPostUploaded(userId));


        }
    }

}
