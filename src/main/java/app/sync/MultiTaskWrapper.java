/*
 * Packs several unrelated callbacks into one class carrying two untyped operands, first and
 * second, which each interface method casts to the types it needs. The work ranges from loading
 * event batches and deleting or counting events in an event store, to fanning out source and
 * cancel notifications, resolving SDK info, and launching sign-in intents. Only execute, resolve
 * and onComplete branch on kind; the other methods ignore it. The kind, the operand types and the
 * interface the object is called through must therefore agree, or a ClassCastException follows.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseCommonRegistrar;
import com.smartcamping.campingtalk_app.MainActivity;

import inject.Listener;
import inject.Source;

import guard.Executable;

import eventstore.EventRecord;
import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.Transaction;

import tasks.Callback;
import tasks.Handler;
import tasks.Result;

import lifecycle.CancelListener;

import priority.EventPriority;

import transport.Event;
import transport.EventBuilder;
import transport.EventContext;

import metrics.ErrorCode;

import scheduling.StoreHolder;

import messaging.IntentDispatcher;
import messaging.PendingRequests;

import work.CancellableJob;

import actions.PendingAction;

import components.ComponentRegistry;

import common.KindHolder;

import platform.SdkInfo;

import kotlin.jvm.internal.Intrinsics;

import signin.SignInRequest;

import apis.ApiOptions;

import signinhub.SignInIntents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// One class behind several small callbacks; "kind" selects which behaviour applies.
public final class MultiTaskWrapper implements Listener, Executable, Transaction, Handler, Callback, PageEvent, CancelListener {
   /**
    * Selects the branch: execute uses 1 for deletion, resolve uses 7 for SDK info, onComplete uses
    * 4 for sign-in; anything else takes each method's default.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public MultiTaskWrapper(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object apply(Object o) {
      SQLiteDatabase database = (SQLiteDatabase) o;
      EventStore store = (EventStore) first;
      StoreConfig config = store.config;
      int batchSize = config.loadBatchSize;
      EventContext context = (EventContext) this.second;
      // The first query fills the batch from the context's own priority, up to
      // config.loadBatchSize events.
      ArrayList list = store.loadEvents(database, context, batchSize);
      // Fill the rest of the batch from the other priorities.
      for (EventPriority priority : EventPriority.values()) {
         if (priority != context.priority) {
            int size = list.size();
            // Each other priority, in enum order, supplies only what is still missing: with a
            // batch size of 100 and 70 events already loaded, the next priority is asked for 30,
            // and the loop stops once nothing remains.
            int remaining = config.loadBatchSize - size;
            if (remaining <= 0) {
               break;
            }
            list.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
         }
      }
      HashMap map = new HashMap<>();
      // The selection lists the loaded ids, so ids 4, 7 and 9 give event_id IN (4,7,9) and one
      // query fetches metadata for the whole batch.
      StringBuilder builder = new StringBuilder("event_id IN (");
      for (int index = 0; index < list.size(); index++) {
         builder.append(((EventRecord) list.get(index)).id);
         if (index < list.size() - 1) {
            builder.append(',');
         }
      }
      StringBuilder selection = builder.append(')');
      Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
            null, null, null, null);
      try {
         while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Rows are grouped by event id, creating a set the first time an id appears.
            Set set = (Set) map.get(eventId);
            if (set == null) {
               set = new HashSet<>();
               map.put(eventId, set);
            }
            set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         cursor.close();
      }
      // Rebuild every event that has stored metadata.
      ListIterator iterator = list.listIterator();
      while (iterator.hasNext()) {
         EventRecord record = (EventRecord) iterator.next();
         // Events without metadata rows stay as loaded; the others are rebuilt with every name and
         // value added, keeping their id and context, and replaced in place so the batch order is
         // preserved.
         if (!map.containsKey(record.id)) {
            continue;
         }
         EventBuilder eventBuilder = record.event.create();
         long id = record.id;
         for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
            eventBuilder.add(entry.name, entry.value);
         }
         Event event = eventBuilder.build();
         iterator.set(new EventRecord(id, record.context, event));
      }
      return list;
   }

   @Override
   public Object execute() {
      switch (kind) {
         case 1:
            {
               EventStore store = (EventStore) ((StoreHolder) first).eventStore;
               store.getClass();
               Iterable ids = (Iterable) this.second;
               if (ids.iterator().hasNext()) {
                  // An empty id collection skips the statement entirely; otherwise every listed id
                  // is deleted in one DELETE.
                  String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                  store.getDb().compileStatement(sql).execute();
               }
               return null;
            }
         default:
            {
               StoreHolder holder = (StoreHolder) first;
               holder.getClass();
               // Each map entry pairs a source name with an Integer count, which is widened to
               // long and recorded as dropped with the fixed INVALID_PAYLOD reason.
               for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                  long count = ((Integer) entry.getValue()).intValue();
                  ErrorCode reason = ErrorCode.INVALID_PAYLOD;
                  String source = (String) entry.getKey();
                  ((EventStore) holder.metricsStore).recordDropped(count, reason, source);
               }
               return null;
            }
      }
   }

   @Override
   public Object handle(Result result) {
      PendingRequests requests = (PendingRequests) first;
      String key = (String) this.second;
      // The key is removed under the lock on the requests object, and the result is passed through
      // unchanged.
      synchronized (requests) {
         requests.pending.remove(key);
         return result;
      }
   }

   /**
    * Calls first before second; DeferredSource chains listeners as (previous handler, new
    * listener), so this order makes earlier listeners fire first.
    */
   @Override
   public void onSourceReady(Source source) {
      ((Listener) first).onSourceReady(source);
      ((Listener) second).onSourceReady(source);
   }

   @Override
   public void onCancel() {
      ((CancellableJob) first).cancel();
      ((PendingAction) second).run();
   }

   @Override
   public Object resolve(ComponentRegistry registry) {
      switch (kind) {
         case 7:
            {
               Context context = (Context) registry.get(Context.class);
               String value;
               // The KindHolder's own kind picks the value: 0 the target SDK version, 1 the
               // minimum SDK version, 2 a device type, anything else the installer-derived value,
               // with an empty string when the data is missing.
               switch (((KindHolder) this.second).kind) {
                  case 0:
                     {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                     }
                  case 1:
                     {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                     }
                  case 2:
                     // Features are tested in the order tv, watch, auto, embedded, and the first
                     // match wins; a device with none of them yields an empty string.
                     value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                           : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                           ? "watch"
                           : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                           ? "auto"
                           : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                           ? "embedded" : "";
                     break;
                  default:
                     {
                        String installerPackageName = context.getPackageManager()
                              .getInstallerPackageName(context.getPackageName());
                        // A null installer package gives an empty string; otherwise the name goes
                        // through FirebaseCommonRegistrar.a.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                     }
               }
               return new SdkInfo((String) first, value);
            }
         default:
            {
               String sectionName = (String) first;
               Registration registration = (Registration) this.second;
               try {
                  // The factory call runs inside a trace section named by first; endSection sits
                  // in finally so the section is closed even if resolve throws, as Android
                  // requires begin and end calls to pair on the same thread.
                  Trace.beginSection(sectionName);
                  return registration.factory.resolve(registry);
               } finally {
                  Trace.endSection();
               }
            }
      }
   }

   @Override
   public void onComplete(Result result) {
      Object target = this.second;
      Object owner = first;
      switch (kind) {
         case 4:
            {
               Intrinsics.checkNotNullParameter(result, "it");
               MainActivity activity = (MainActivity) owner;
               SignInRequest request = (SignInRequest) target;
               int mode = request.mode();
               // mode is 1-based, so modeIndex 2 means mode 3 and selects the fallback intent,
               // modeIndex 3 selects the plain sign-in intent, and modes 1 and 2 select the
               // no-implementation intent.
               int modeIndex = mode - 1;
               if (mode == 0) {
                  throw null;
               }
               ApiOptions apiOptions = request.options;
               Context context = request.context;
               Intent intent;
               if (modeIndex != 2) {
                  if (modeIndex != 3) {
                     GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                     Object[] args = new Object[0];
                     SignInIntents.logger.debug("getNoImplementationSignInIntent()", args);
                     intent = SignInIntents.create(context, options);
                     intent.setAction("com.google.android.gms.auth.NO_IMPL");
                  } else {
                     intent = SignInIntents.create(context, (GoogleSignInOptions) apiOptions);
                  }
               } else {
                  GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                  Object[] args = new Object[0];
                  SignInIntents.logger.debug("getFallbackSignInIntent()", args);
                  intent = SignInIntents.create(context, options);
                  intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
               }
               activity.fileLauncher.launch(intent);
               return;
            }
         default:
            ((IntentDispatcher) owner).dispatch((Intent) target);
            return;
      }
   }
}
