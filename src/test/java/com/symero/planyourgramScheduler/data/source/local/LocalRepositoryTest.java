/*
 * Writes through LocalRepository and reads back through it, with all work on a worker thread. The
 * first test checks that a later saveUserBusinesses replaces the earlier set rather than adding to
 * it. The second checks that a container saved with its post medias comes back joined to them.
 * Each test runs its whole body inside offMainThread, so a failed assertion reaches JUnit wrapped
 * in an ExecutionException from get().
 */
package com.symero.planyourgramScheduler.data.source.local;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local store through the app's Room database on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {

    /**
     * Built on the Robolectric application context, which gives it the app's Room database.
     */
    private final LocalRepository repository = new LocalRepository(RuntimeEnvironment.getApplication());

    @Test
    public void storesTheSignedInUserAndKeepsOnlyTheBusinessesLastSaved() throws Exception {
        offMainThread(() -> {
        User user = new User();
        user.setId(7);
        user.setEmail("ann@mail.example");
        repository.saveUser(user);
        assertEquals("ann@mail.example", repository.getUser().getEmail());

        // Saving businesses 1 and 2 and then only 2 leaves one row, id 2, so the second save
        // replaces the list rather than merging into it.
        repository.saveUserBusinesses(Arrays.asList(business(1), business(2)));
        repository.saveUserBusinesses(Collections.singletonList(business(2)));
        assertEquals(1, repository.getUserBusinesses().size());
        assertEquals(Integer.valueOf(2), repository.getUserBusinesses().get(0).getId());
        });
    }

    @Test
    public void readsAContainerBackWithItsMedia() throws Exception {
        offMainThread(() -> {
        Media media = new Media();
        media.setId(11);
        // The media also names container 5, the id the container is given below.
        media.setContainerId(5);
        MediaContainer container = new MediaContainer();
        container.setId(5);
        container.setCaption("hello");
        container.setPostMedias(Collections.singletonList(media));
        repository.saveMediaContainer(container);

        // Reading by id 5 returns the container together with its media list, so
        // saveMediaContainer also stored the post medias attached above.
        MediaContainerWithMedia stored = repository.getMediaContainerAndMediasWithId(5);
        assertEquals("hello", stored.getMediaContainer().getCaption());
        assertEquals(Integer.valueOf(11), stored.getMedias().get(0).getId());
        });
    }

    /** Room refuses queries on the main thread; the app runs them on its IO dispatcher. */
    private static void offMainThread(Runnable body) throws Exception {
        // A fresh single-thread executor per call keeps the body off the main thread; get() waits
        // for it and rethrows any failure, and shutdown in finally lets the thread end even when
        // the body fails.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(body).get();
        } finally {
            io.shutdown();
        }
    }

    private static UserBusiness business(int id) {
        // Only the id is set, since the replace check reads nothing else.
        UserBusiness business = new UserBusiness();
        business.setId(id);
        return business;
    }
}
