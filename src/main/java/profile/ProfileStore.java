package profile;

import com.facebook.Profile;

/**
 * The current Facebook profile; a profile stored with its write flag becomes Facebook's current profile too
 * (kept in its cache and told to its listeners).
 */
public final class ProfileStore {

    public static final Companion Companion = new Companion();

    private static ProfileStore instance;

    public Profile currentProfile;

    public static final class Companion {
        private Companion() {
        }

        public synchronized ProfileStore getInstance() {
            if (instance == null) {
                instance = new ProfileStore();
            }
            return instance;
        }
    }

    public void setCurrentProfile(final Profile profile, final boolean write) {
        currentProfile = profile;
        if (write) {
            Profile.setCurrentProfile(profile);
        }
    }
}
