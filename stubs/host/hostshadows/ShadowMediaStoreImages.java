package hostshadows;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's image decoding: Robolectric's own shadow of MediaStore.Images.Media
 * answers getBitmap with a blank bitmap for any uri. This empty shadow takes its place, so the
 * platform's getBitmap runs: it opens the uri's stream and decodes it.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {
}
