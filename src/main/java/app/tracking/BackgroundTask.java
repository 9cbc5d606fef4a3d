/*
 * Runs one of several background jobs chosen by mode, and casts target to the type that job
 * expects. Mode 0 flushes a SessionHandler unless its config marks the app as in the background or
 * a preference turns sending off. Mode 1 records an install-started flag in shared preferences.
 * Mode 2 loads and refreshes the cached OAID under the fetcher's lock, and any other mode deletes
 * legacy identifier .dat files under each path of a PathHolder. Callers must pair mode and target
 * correctly, because a mismatch throws ClassCastException inside run.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import extended.OaidResultWithGuid;
import log.Logger;
import oaid.OaidModel;
import provider.OaidProvider;
import result.OaidResult;
import store.SharedPrefsHolder;
import util.PathUtils;

public final class BackgroundTask implements Runnable {
   /**
    * The job input, whose runtime type must match mode: SessionHandler, Context, OaidFetcher or
    * PathHolder.
    */
   public final Object target;
   public final int mode;

   public BackgroundTask(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * Convenience constructor for the session-flush job (mode 0).
    */
   public BackgroundTask(SessionHandler handler) {
      this(0, handler);
   }

   @Override
   public final void run() {
      ConfigManager config = null;
      int currentMode = this.mode;
      switch (currentMode) {
         case 0: {
            SessionHandler handler = (SessionHandler)this.target;
            // Without state the failed assert is only logged, so config stays null and the flush
            // below is skipped.
            if (handler.state != null) {
               config = handler.state.config;
            } else {
               Object[] args = new Object[1];
               args[0] = "Please initialize first";
               ((Logger)Logger.getInstance()).log(0, 5, null, null, "[Assert failed] {}", args);
            }

            // Flushes only while the app is not marked as in the background and the
            // enter_background_not_send preference is false; a missing preference counts as false.
            if (config != null && !config.background && !config.prefs.getBoolean("enter_background_not_send", false)) {
               ((SessionHandler)this.target).flush();
            }
            break;
         } case 1: {
         Context context = (Context)this.target;
         SharedPreferences pref = (SharedPreferences)SharedPrefsHolder.provider.get(context);
         // apply() writes asynchronously, so the flag may not be on disk yet when run returns.
         pref.edit().putBoolean("_install_started_v2", true).apply();
         break;
         }
         case 2: {
         OaidFetcher fetcher = (OaidFetcher)this.target;
         OaidSource oaidSource = fetcher.source;
         ReentrantLock lock = fetcher.lock;
         ((Logger)Logger.getInstance()).debug(1, null, "Oaid#initOaid", new Object[0]);
         try {
            // The lock serializes OAID refreshes on this fetcher, and the finally block releases
            // it even if loading or the provider throws.
            lock.lock();
            ((Logger)Logger.getInstance()).debug(1, null, "Oaid#initOaid exec", new Object[0]);
            OaidModel cache = oaidSource.load();
            Object[] args = new Object[] { cache };
            ((Logger)Logger.getInstance()).debug(1, null, "Oaid#initOaid fetch={}", args);
            if (cache != null) {
               // Publishes the stored OAID right away, so readers have a value before the provider
               // call finishes.
               OaidFetcher.cachedOaid = cache.getOaid();
            }

            // Elapsed realtime is monotonic, so cost measures only the provider call and is not
            // affected by wall-clock changes.
            long startTime = SystemClock.elapsedRealtime();
            Context context = fetcher.context;
            String oaid = null;
            Boolean limited = null;
            
            final OaidProvider oaidProvider = fetcher.provider;
            if (oaidProvider != null) {
               final OaidResult result = oaidProvider.fetchResult(context);
               if (result != null) {
                  oaid = result.oaid;
                  limited = result.limited;
                  if (result instanceof OaidResultWithGuid) {
                     fetcher.guid = ((OaidResultWithGuid) result).guid;
                  }
               }  
            }
            Pair<String,Boolean> pair = new Pair<>(oaid,limited);

            long cost = SystemClock.elapsedRealtime() - startTime;
            OaidModel model = null;
            // A new model is built and persisted only when the provider returned an OAID;
            // otherwise the stored cache is left as it is.
            if (pair.first != null) {
               String storedUuid;
               int newCount = 1;
               // count tracks successful fetches: a cache with count 3 yields 4, and with no cache
               // newCount is -1, which the clamp below turns into 1.
               if (cache != null) {
                  storedUuid = (String) cache.uuid;
                  newCount = ((Integer) cache.count).intValue() + 1;
               } else {
                  storedUuid = null;
                  newCount = -1;
               }

               String uuid = storedUuid;
               // Reuses the cached uuid so it stays stable across refreshes, and makes a fresh
               // random one only when none was stored or it is empty.
               if (TextUtils.isEmpty(storedUuid)) {
                  uuid = UUID.randomUUID().toString();
               }

               int count = newCount;
               // Any non-positive value, including the -1 no-cache marker, becomes 1.
               if (newCount <= 0) {
                  count = 1;
               }

               model = new OaidModel(pair.first, uuid, pair.second, Long.valueOf(cost), Long.valueOf(System.currentTimeMillis()), Integer.valueOf(count), fetcher.guid);
               // Saved as JSON under the oaid key in the source's preferences, replacing any
               // earlier value.
               oaidSource.prefs.edit().putString("oaid", model.toJson().toString()).apply();
            }

            if (model != null) {
               OaidFetcher.cachedOaid = model.getOaid();
            }

            ((Logger)Logger.getInstance()).debug(1, null, "Oaid#initOaid oaidModel={}", new Object[] { model });
         } finally {
             
            lock.unlock();
            final Object[] locks = OaidFetcher.drainPending();
            if (locks != null && locks.length > 0) {
               cn.jiguang.a.b_2.t(locks[0]);
               throw null;
            }
         }
         break;
      }
         default:
            PathHolder holder = (PathHolder)this.target;

            try {
               // For each directory, tries to delete each of the six legacy identifier files,
               // named <name>.dat, inside it.
               for(int index = 0; index < ((ArrayList)holder.paths).size(); ++index) {
                  String[] files = new String[]{"openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id"};
                  for(int i = 0; i < files.length; ++i) {
                     // The per-file try keeps one failure from stopping the remaining deletions;
                     // empty directory entries are skipped.
                     try {
                        String dir = (String)((ArrayList)holder.paths).get(index);
                        if (!TextUtils.isEmpty(dir)) {
                           final String filePath = PathUtils.dirBuilder(dir).append(File.separator).append(files[i]).append(".dat").toString();
                           File path = new File(filePath);
                           if (path.exists()) {
                             path.delete();
                           }
                        }
                     } catch (Exception e) {
                          ((Logger)Logger.getInstance()).error(null, "DeprecatedFileCleaner execute failed", e, new Object[0]);
                     }
                  }
               }
            } catch (Exception ignored) {
            }
      }

   }
}
