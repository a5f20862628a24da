/*
 * Checks that starting the app loads each sound under its full asset path, and that
 * playSoundEffect plays only a name given in that same form.
 */
package bubbles.boom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NativeSoundTest {
    @Test
    public void everySoundLoadsAndPlaysByItsFullAssetPath() throws Exception {
        Host.start();
        // These fields are read by name, so renaming soundsMap or soundPool in NativeSound breaks
        // this test.
        Map<String, Integer> loaded = ReflectionHelpers.getStaticField(NativeSound.class, "soundsMap");
        assertEquals(new HashSet<>(Arrays.asList("sounds_ogg/pop.ogg", "sounds_ogg/shoot.ogg")), loaded.keySet());
        SoundPool pool = ReflectionHelpers.getStaticField(NativeSound.class, "soundPool");
        List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");

        // The bare file name matches no key in soundsMap, so the played count stays 0; the full
        // path then raises it to 1.
        NativeSound.playSoundEffect("pop.ogg");
        assertEquals(0, played.size());
        NativeSound.playSoundEffect("sounds_ogg/pop.ogg");
        assertEquals(1, played.size());
    }
}
