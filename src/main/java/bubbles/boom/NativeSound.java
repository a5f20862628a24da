package bubbles.boom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

/*
* Sound plugin
* Current version plays sound only from assets/sounds_ogg folder from apk. Using SoundPool
* */
public class NativeSound {

    private Activity activity;
    /**
     * Volatile, so the write on the loader thread is seen by threads calling playSoundEffect,
     * along with the map and pool written before it.
     */
    private static volatile boolean initDone = false;

    private static HashMap<String, Integer> soundsMap;
    private String[] sounds;
    private AudioManager audioManager;
    private static SoundPool soundPool;
    /**
     * Passed to both pool constructors as the number of sounds that can play at once.
     */
    private int maxStreams = 32;
    private float actVolume;
    private float maxVolume;
    private float volume;

    public NativeSound(Activity _activity)
    {
        initDone = false;
        activity = _activity;
        new loadSounds().execute();
    }

    /**
     * Returns null if listing fails; the loader then throws on sounds.length, catches it, and ends
     * with an empty map.
     */
    private String[] listFiles(String from) {
        String[] dir = null;


        try {
            dir = activity.getAssets().list(from);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dir;
    }

    /**
     * Uses the builder API from API 21; the loader calls it only when SDK_INT is at least
     * LOLLIPOP.
     */
    @TargetApi(21)
    private void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(maxStreams)
                .build();
    }

    /**
     * Plays on STREAM_MUSIC, the same stream the activity's volume keys are bound to.
     */
    private void createOldSoundPool() {
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    public static void playSoundEffect(String filename){

        if (!initDone) return;

        // Keys include the folder, so callers pass a path such as "sounds_ogg/pop.ogg"; an unknown
        // name gives null and nothing plays.
        Integer id = soundsMap.get(filename);
        // Plays once (loop 0) at full left and right volume, priority 1 and normal rate.
        if (id != null)
            soundPool.play(id, 1, 1, 1, 0, 1f);
    }

    // Loads every sound from the assets folder into the pool
    private class loadSounds extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("sounds", "Loading sounds started");
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            audioManager = (AudioManager) activity
                    .getSystemService(Context.AUDIO_SERVICE);
            actVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // The current music volume as a fraction of the maximum, e.g. 7 of 15 gives about
            // 0.47.
            volume = actVolume / maxVolume;

            sounds = listFiles("sounds_ogg");

            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                createNewSoundPool();
            } else {
                createOldSoundPool();
            }

            soundsMap = new HashMap<String, Integer>();

            try
            {
                // A failure on one file leaves the loop, so later files stay unloaded while the
                // ones before it remain playable.
                for (int c = 0; c < sounds.length; c++) {

                    AssetFileDescriptor afd = activity.getAssets().openFd	("sounds_ogg" + "/" + sounds[c]);

                    // Create the sound id
                    int temp_id = soundPool.load(afd, 1);
                    afd.close();

                    soundsMap.put("sounds_ogg" + "/" + sounds[c], temp_id);
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Set even after a failure, so playback can run against a partial or empty map; it
            // must follow building the pool and map.
            initDone = true;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d("sounds", "Loading sounds finished");
        }
    }

}
