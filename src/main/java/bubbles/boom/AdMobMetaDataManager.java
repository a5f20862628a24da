/*
 * Fetches the advertising ID on a background thread and saves it under
 * SharedPreferncesManager.KEY_GAID, where getGaid reads it back. BubbleShooterOriginal.onCreate
 * starts the task right after SharedPreferncesManager.init, and the result is only logged once the
 * task is back on the main thread.
 */
package bubbles.boom;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdMobMetaDataManager {

    /**
     * The GAID task: fetches the device's advertising ID in the background and saves it.
     */
    public static class Gaid extends AsyncTask<Void, Void, String> {
        private Context context;

        public Gaid(Context context) {
            // The application context keeps the task from holding an activity that may be
            // destroyed before the background call returns.
            this.context = context.getApplicationContext();
        }

        /**
         * Returns the saved advertising ID, null until the task has saved one.
         */
        public static String getGaid() {
            return SharedPreferncesManager.getString(SharedPreferncesManager.KEY_GAID);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                String gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                SharedPreferncesManager.saveString(SharedPreferncesManager.KEY_GAID, gaid, true);
                return gaid;
            } catch (Exception ex) {
                // On any failure nothing is saved, so getGaid still returns whatever was stored
                // before.
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String gaid) {
            Logger.Logmsg(Logger.GAID_TASK, "GAID = " + gaid);
        }
    }
}
