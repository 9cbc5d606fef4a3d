/*
 * Holds two untyped slots, primary and secondary, whose meaning is fixed by the integer kind
 * chosen at construction, and exposes methods that each cast those slots to what one kind stores.
 * Constructors fill the slots: the int constructor builds empty containers, and the others wrap an
 * EditText, insets bounds, a log directory with a sender, an exception, a tracking config or
 * gradient stops. The methods cover log upload and pruning, size-keyed bitmap pooling, write-lock
 * release, digest cache keys, identifier lookup, text input wrapping, header parsing and request
 * logging. Calling a method on a holder of another kind fails at the cast, so callers must pair
 * each method with the kind that fills its slots. A lazily created kind-0 singleton is the only
 * static state.
 */
package app.core;

import app.tracking.ResultKt;
import app.tracking.TrackedEvent;
import app.tracking.TrackingCounter;

import app.logging.LogDeleteTask;

import app.pool.FixedSizePool;
import app.pool.ObjectPool;

import app.json.JsonStrings;

import app.load.CacheKey;
import app.load.HeaderParser;
import app.load.LoadOptions;
import app.load.ResourceEncoder;

import app.resource.MessageRecycler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.bitmap.ArrayPool;
import app.bitmap.BitmapPool;
import app.bitmap.KeyPool;
import app.bitmap.Poolable;
import app.bitmap.SelectableItem;
import app.bitmap.SizeKey;

import app.tasks.ActivityBinding;
import app.tasks.ObjectFactory;

import app.image.BitmapResource;
import app.image.BufferedStream;
import app.image.DrawableResource;

import app.batch.LogBatch;
import app.batch.LogItem;
import app.cache.DigestHolder;
import app.cache.WriteLock;
import app.cache.WriteLockPool;
import app.collection.SimpleMap;
import app.common.Checks;
import app.common.CoroutineHelper;
import app.config.TrackingConfig;
import app.decoder.DecodeListener;
import app.factory.FactoryPools;
import app.func.ContextCheck;
import app.graphics.InsetsValue;
import app.grouped.GroupedMap;
import app.http.CancelableCall;
import app.http.HttpUtils;
import app.http.RequestTemplate;
import app.input.InputHelper;
import app.log.AppLog;
import app.oaid.OaidProvider;
import app.oaid.result.OaidResult;
import app.options.ByteOptions;
import app.report.ReportSender;
import app.res.Styleables;
import app.serial.LogSerializer;
import app.text.EditTextHelper;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import app.service.ServiceBinder;

import app.work.CancellableTask;

import app.util.BufferUtils;
import app.util.ClassTripleKey;
import app.util.LruCache;
import app.util.Utils;

import app.io.ByteSequence;
import app.io.DataBuffer;

/**
 * Implements several unrelated interfaces at once, so which interface methods are meaningful
 * depends entirely on the kind this instance was built with.
 */
public final class DataHolder
        implements LogDeleteTask, SelectableItem, ResourceEncoder, TrackedEvent, OaidProvider,
                   CancelableCall, RequestTemplate {

    /**
     * Created on the first getInstance call with kind 0, which takes the default constructor
     * branch: primary stays null and secondary is a concurrent set.
     */
    public static DataHolder instance = null;

    /**
     * Selects the slot layout; decodeStream and toString branch on it directly, and every other
     * method assumes it without checking.
     */
    public final int kind;

    /**
     * For kind 5 these are the log directory File and the ReportSender; for kind 9 a KeyPool and a
     * GroupedMap; for kind 10 a lock map and a WriteLockPool.
     */
    public Object primary;
    public Object secondary;

    /**
     * Sends the newest finished log file and deletes it along with all older ones. Example with
     * sorted files A, B, C where C is today's: B is chosen and size becomes 2; if the send
     * succeeds, A and B are deleted, and if it fails size drops to 1 so only A goes and B is
     * retried next time.
     */
    public static void sendAndPruneLogs(DataHolder stats) {
        // Locking on the holder serializes runs, so two calls cannot send the same file or delete
        // files another run is reading.
        synchronized (stats) {
            if (stats.primary != null) {
                File file = (File) stats.primary;
                if (file.exists() && file.isDirectory() && file.list().length != 0) {
                    List<String> list = new ArrayList<>();
                    for (String s : ((File) stats.primary).list()) {
                        list.add(s);
                    }
                    // Names follow a year-month-day pattern, so lexical order equals chronological
                    // order and the last entry is the newest.
                    Collections.sort(list);
                    String fileName = list.get(list.size() - 1);
                    int size = list.size();
                    // Today's file may still be receiving writes, so it is skipped and never
                    // counted among the files to delete.
                    if (fileName.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                        // Only today's file exists, so there is nothing finished to send.
                        if (list.size() < 2) {
                            return;
                        }
                        fileName = list.get(list.size() - 2);
                        size--;
                    }
                    String content = Checks.readFile(((File) stats.primary).getAbsolutePath(), fileName);
                    JSONObject json = new JSONObject();
                    String payload = "";
                    try {
                        // If building the JSON throws, payload stays empty and that empty string
                        // is still handed to the sender.
                        json.put("type", "id");
                        json.put("error", content);
                        payload = json.toString();
                    } catch (Exception e) {
                        // the payload stays empty when the report cannot be built
                    }
                    // A failed send excludes the chosen file from deletion; it is always the last
                    // index in the deleted range.
                    if (!((ReportSender) stats.secondary).send(payload)) {
                        size--;
                    }
                    // Deletes list indices 0 to size-1, that is every file older than the chosen
                    // one, plus the chosen one only when it was sent.
                    for (int i = 0; i < size; i++) {
                        new File((File) stats.primary, list.get(i)).delete();
                    }
                }
            }
        }
    }

    /**
     * The DecodeListener receives the requested size and format for the decode; any result other
     * than an AnimatedImageDrawable, such as a still image, raises IOException instead of being
     * returned.
     */
    public static DrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, LoadOptions decodeFormat) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeListener(width, height, decodeFormat));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new DrawableResource(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * Both the synchronized static method and the inner block lock DataHolder.class, so creation
     * happens once and every caller gets the same kind-0 instance.
     */
    public static synchronized DataHolder getInstance() {
        DataHolder w;
        synchronized (DataHolder.class) {
            if (instance == null)
                instance = new DataHolder(0);
            w = instance;
        }
        return w;
    }

    /**
     * Builds a kind-27 holder whose primary is a copy of the input strings and whose secondary
     * wraps one byte sequence per string, at matching indices. Each string is written JSON-quoted
     * into the shared buffer, one byte is consumed with readByte, and the remaining buffer.size
     * bytes are read out, which empties the buffer before the next string.
     */
    public static DataHolder createFromStrings(String... strings) {
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            ByteSequence[] sequences = new ByteSequence[strings.length];
            DataBuffer buffer = new DataBuffer();
            int i = 0;
            while (i < strings.length) {
                JsonStrings.writeQuoted(buffer, strings[i]);
                buffer.readByte();
                sequences[i] = buffer.readBytes(buffer.size);
                i++;
            }
            // Cloning the array means later changes to the caller's array do not reach the holder.
            return new DataHolder((String[]) strings.clone(), 27, ByteOptions.of(sequences));
        } catch (IOException e) {
            // Writing to the in-memory buffer is treated as unable to fail, so an IOException
            // surfaces as an AssertionError rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 10 only: primary maps safe keys to WriteLocks and secondary pools unused locks. The key
     * must be present and held by at least one thread, otherwise this throws. The counter is
     * decremented, and at zero the entry is removed and the lock object returned to the pool for
     * reuse.
     */
    public final void releaseLock(String safeKey) {
        WriteLock lock;
        synchronized (this) {
            Object found = ((Map) primary).get(safeKey);
            CoroutineHelper.checkNotNull(found, "Argument must not be null");
            lock = (WriteLock) found;
            int count = lock.interestedThreads;
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.interestedThreads);
            }
            int remaining = count - 1;
            lock.interestedThreads = remaining;
            if (remaining == 0) {
                WriteLock removed = (WriteLock) ((Map) primary).remove(safeKey);
                // Guards the invariant that the map entry for safeKey is the very lock whose count
                // reached zero.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((WriteLockPool) secondary).offer(removed);
            }
        }
        // Unlocking after leaving the monitor keeps the holder's bookkeeping lock separate from
        // the per-key lock, so the map is never held while the key lock changes hands.
        lock.lock.unlock();
    }

    /**
     * For kind 16 holders this returns the fixed "db_exception" label set by the Throwable
     * constructor.
     */
    @Override
    public final String getText() {
        return (String) primary;
    }

    @Override
    public final JSONObject toJson() {
        // Serialization is delegated, with this holder passed in as the tracked event.
        return ResultKt.toJson(this);
    }

    /**
     * Returns the wrapped exception's message, replacing a null message with an empty string so
     * the value is never null.
     */
    @Override
    public final Object getMessage2() {
        Throwable jsonObject = (Throwable) secondary;
        Object json = jsonObject.getMessage();
        if (json == null) {
            json = "";
        }
        return json;
    }

    @Override
    public final String getType() {
        return "exception";
    }

    /**
     * Priority comes entirely from the wrapped encoder in secondary.
     */
    @Override
    public final int getPriority(LoadOptions decodeFormat) {
        return ((ResourceEncoder) secondary).getPriority(decodeFormat);
    }

    /**
     * Stores the full printed stack trace, including causes, as one string under "stack".
     */
    @Override
    public final void addStackTrace(JSONObject json) throws JSONException {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ((Throwable) secondary).printStackTrace(printWriter);
        json.put("stack", stringWriter.toString());
    }

    /**
     * Produces one serialized line per LogItem, each ending in a newline; an empty batch yields an
     * empty string.
     */
    @Override
    public final String formatFrames() throws JSONException {

        StringBuilder sb = new StringBuilder();
        Iterator it = ((LogBatch) secondary).items.iterator();
        while (it.hasNext()) {
            LogItem logItem = (LogItem) it.next();
            sb.append(LogSerializer.serialize(logItem));
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Primary is an optional fallback provider. The bound service is used when there is no
     * fallback or when the ContextCheck returns true; otherwise the fallback answers. The service
     * is reached by an explicit component name plus action, and the result carries only the id
     * string.
     */
    @Override
    public final OaidResult fetchOpenId(Context context) {
        if (((OaidProvider) primary) == null || (((Boolean) ((ContextCheck) secondary).check()).booleanValue() && ((OaidProvider) primary) != null)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            ServiceBinder binder = new ServiceBinder(context, intent, new GroupedMap(this, context, 18));
            String oaid = (String) binder.fetch();
            OaidResult oaidResult = new OaidResult();
            oaidResult.id = oaid;
            return oaidResult;
        } else {
            return ((OaidProvider) primary).fetchOpenId(context);

        }
    }


    @Override
    public final int getByteCount(Bitmap bitmap) {
        return Utils.getBitmapByteSize(bitmap);
    }

    /**
     * Kind 9 bitmap pool: a SizeKey is reused from the KeyPool queue or created when the queue is
     * empty, filled with the requested size and config, and used to look up a stored bitmap. A
     * bitmap is found only when width, height and config all match.
     */
    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) primary;
        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        if (poolable == null) {
            poolable = keyPool.create();
        }
        SizeKey sizeKey = (SizeKey) poolable;
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        return (Bitmap) ((GroupedMap) secondary).get(sizeKey);
    }

    /**
     * Removes whichever bitmap the grouped map yields from its end, which is how the pool gives up
     * entries without a requested size.
     */
    @Override
    public final Bitmap takeBitmap() {
        return (Bitmap) ((GroupedMap) secondary).removeLast();
    }

    /**
     * Files the bitmap under a key made from its own width, height and config, so a later
     * obtainBitmap with that exact triple can return it.
     */
    @Override
    public final void releaseBitmap(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        if ( poolable == null ) {
            poolable = keyPool.create();
        }
        SizeKey sizeKey = (SizeKey) poolable;
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        ((GroupedMap) secondary).put(sizeKey, bitmap);
    }

    @Override
    public final String describeBitmapOf(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String formatDimensions(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    /**
     * Expects the object to hold a BitmapDrawable; its bitmap is wrapped with the pool from
     * primary and encoding is left to the encoder in secondary.
     */
    @Override
    public final boolean encodeBitmap(Object o, File path, LoadOptions builtInKey) {
        MessageRecycler converted_bitmap = (MessageRecycler) o;
        BitmapResource compress = new BitmapResource(((BitmapDrawable) converted_bitmap.get()).getBitmap(), (BitmapPool) primary);
        return (((ResourceEncoder) secondary).encodeBitmap(compress, path, builtInKey));
    }

    /**
     * Kind 11: borrows a DigestHolder from the pool in secondary, feeds the cache key into its
     * digest and renders the bytes as hex, two characters per byte. The finally block returns the
     * holder to the pool even when digesting throws.
     */
    public final String computeDigest(CacheKey cacheKey) {
        String key;
        ObjectPool instance = (ObjectPool) this.secondary;
        Object pooled = instance.acquire();
        CoroutineHelper.checkNotNull(pooled, "Argument must not be null");
        DigestHolder digester = (DigestHolder) pooled;

        try {
            cacheKey.updateDigest(digester.digest);
            byte[] digest = digester.digest.digest();
            char[] hexBuffer = Utils.hexBuffer;
            // The hex buffer is a shared static array, so concurrent callers must take turns
            // filling and copying it.
            synchronized (hexBuffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    int pos = i * 2;
                    char[] digits = Utils.hexDigits;
                    // Masking with 255 stops sign extension: byte 0xAB is -85, -85 & 255 = 171,
                    // giving index 171 >>> 4 = 10 for the high digit and 171 & 15 = 11 for the low
                    // digit.
                    hexBuffer[pos] = digits[(b & 255) >>> 4];
                    hexBuffer[pos + 1] = digits[b & 15];
                }
                key = new String(cArr);
            }
            return key;
        } finally {
            instance.release(digester);
        }
    }

    @Override
    public final void onCancel() {
        ((CancellableTask) this.primary).cancel();
    }

    /**
     * Number key listeners are passed through unchanged; every other listener is wrapped by the
     * input helper.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((InputHelper) ((EditTextHelper) this.secondary).helper).wrapKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Reads the enabled flag from the EditText's styled attributes, defaulting to true when the
     * attribute is absent. The TypedArray is recycled in finally so it is released even if reading
     * throws, and only then is the flag applied to the helper.
     */
    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleables.editText, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            }
        } finally {
            typedArray.recycle();
        }
        ((InputHelper) ((EditTextHelper) this.secondary).helper).setEnabled(enabled);
    }

    /**
     * A null connection yields null rather than a wrapper around nothing; otherwise the helper
     * wraps it with the editor info.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper textHelper = (EditTextHelper) this.secondary;
        if (inputConnection == null) {
            return null;
        }
        return ((InputHelper) textHelper.helper).wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * Looks the key up in the LruCache under its lock, computes the digest outside the lock when
     * it is missing, then stores the result. Keeping the digest outside the lock means slow
     * hashing does not block other lookups, so two threads missing at once may both compute the
     * key.
     */
    public final String getOrComputeKey(CacheKey cacheKey) {
        String key;
        LruCache cache = (LruCache) this.primary;
        synchronized (cache) {
            key = (String) cache.get(cacheKey);
        }
        if (key == null) {
            key = computeDigest(cacheKey);
        }
        LruCache writeCache = (LruCache) this.primary;
        synchronized (writeCache) {
            writeCache.put(cacheKey, key);
        }
        return key;
    }

    /**
     * Same value as getText, but read while holding this instance's monitor.
     */
    public final synchronized String getSynchronizedText() {
        return (String) primary;
    }

    /**
     * Entries are keyed by the ordered triple of classes, so the same classes in another order
     * form a different key.
     */
    public final void putCache(Class cls, Class cls2, Class cls3, List list) {
        synchronized ((SimpleMap) this.secondary) {
            ((SimpleMap) this.secondary).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Kind 6 parses a ByteBuffer, rewinding it afterwards so the next parser starts at position
     * zero. Every other kind treats primary as a file descriptor rewinder: it is rewound before
     * opening the stream and again after parsing, and the buffered stream is released so its
     * pooled arrays return to the ArrayPool.
     */
    public final int decodeStream(HeaderParser parser) throws IOException {
        switch (kind) {
            case 6: {
                try {
                    return parser.parseBuffer((ByteBuffer) this.primary, (ArrayPool) this.secondary);
                } finally {
                    BufferUtils.rewind((ByteBuffer) this.primary);
                }
            }
            default: {
                BufferedStream stream = null;
                try {
                    stream = new BufferedStream(new FileInputStream(((ParcelFileDescriptorRewinder) this.primary).rewindAndGet().getFileDescriptor()), (ArrayPool) this.secondary);
                    return parser.parseStream(stream, (ArrayPool) this.secondary);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
                }
            }
        }
    }

    /**
     * A null context is never enabled. The fallback provider is consulted only when the check
     * returns false, so it can turn a false into true but never the reverse.
     */
    @Override
    public final boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        Boolean enabled = (Boolean) ((ContextCheck) this.secondary).check(context);
        if (((OaidProvider) this.primary) != null && !enabled) {
            return ((OaidProvider) this.primary).isEnabled(context);
        }
        return enabled;
    }

    /**
     * Runs only when the log level is at most 2. Headers are copied first so masking never alters
     * the map the request actually sends.
     */
    @Override
    public final void logRequest(URL url, Map map) {
        if (AppLog.logLevel <= 2) {
            AppLog.verbose("AppCenter", "Calling " + url + "...");
            HashMap headers = new HashMap(map);
            String apiKey = (String) headers.get("apikey");
            if (apiKey != null) {
                Class[] clsArr = HttpUtils.classes;
                StringBuilder sb = new StringBuilder();
                Matcher matcher = HttpUtils.apiKeyPattern.matcher(apiKey);
                int iEnd = 0;
                // For each match, the text before it is kept, then "-***" and the match's first
                // group are written, so only what the pattern captures survives.
                while (matcher.find()) {
                    sb.append(apiKey.substring(iEnd, matcher.start()));
                    sb.append("-***");
                    sb.append(matcher.group(1));
                    iEnd = matcher.end();
                }
                // Appends whatever follows the last match, or the whole value when nothing
                // matched.
                if (iEnd < apiKey.length()) {
                    sb.append(apiKey.substring(iEnd));
                }
                headers.put("apikey", sb.toString());
            }
            String tickets = (String) headers.get("Tickets");
            if (tickets != null) {
                // Each match in the header value is replaced with ":***".
                headers.put("Tickets", HttpUtils.ticketsPattern.matcher(tickets).replaceAll(":***"));
            }
            AppLog.verbose("AppCenter", "Headers: " + headers);
        }
    }

    /**
     * Only kinds 3 and 9 have custom text; all others use Object's default.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                return "Bounds{lower=" + (InsetsValue) primary + " upper=" + (InsetsValue) secondary + "}";
            case 9:
                return "AttributeStrategy:\n  " + (GroupedMap) secondary;
            default:
                return super.toString();
        }
    }

    /**
     * Builds empty containers for the given kind: two Rects for 21, two HashMaps for 8, a key pool
     * and grouped map for 9, a lock map and lock pool for 10, and a cache with pooled digest
     * holders for 11. Kind 23 leaves both slots null, and any unlisted kind gets only a concurrent
     * set in secondary.
     */
    public DataHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                primary = new AtomicReference();
                secondary = new SimpleMap();
                break;

            case 21:
                primary = new Rect();
                secondary = new Rect();
                break;

            case 23:
                break;
            case 8:
                primary = new HashMap();
                secondary = new HashMap();
                break;
            case 9: {
                primary = new KeyPool(0);
                secondary = new GroupedMap(8);
                break;
            }

            case 10: {
                primary = new HashMap();
                secondary = new WriteLockPool(0);
                break;
            }

            case 11: {
                // The cache is built with a capacity argument of 1000.
                primary = new LruCache(1000L);
                // The factory receives this holder so pooled objects can be created on demand once
                // the fixed pool of 10 is exhausted.
                ObjectFactory factory = new ObjectFactory(29, this);
                FixedSizePool pool = new FixedSizePool(10);
                secondary = new ActivityBinding(13, pool, factory, FactoryPools.emptyResetter);
                break;
            }

            default: {
                // A set view over a concurrent map, so membership changes from several threads
                // need no extra locking.
                secondary = Collections.newSetFromMap(new ConcurrentHashMap());
                break;
            }
        }
    }

    /**
     * Kind 1: the EditText is kept in primary and a helper built for it in secondary, which the
     * key listener, attribute and input connection methods use.
     */
    public DataHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    /**
     * Kind 3: lower and upper insets are stored separately, which toString prints as a Bounds
     * pair.
     */
    public DataHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 3;
        this.primary = InsetsValue.from(bounds.getLowerBound());
        this.secondary = InsetsValue.from(bounds.getUpperBound());
    }

    public DataHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same fields as the previous constructor with the arguments in another order; callers must
     * match the order they mean.
     */
    public DataHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 5: sendAndPruneLogs reads logs from this directory and reports through the sender.
     */
    public DataHolder(String directory, ReportSender _db) {
        this.kind = 5;
        this.primary = null;
        this.secondary = null;
        this.primary = new File(directory);
        this.secondary = _db;
    }

    /**
     * Kind 16: getText always reports "db_exception" for these holders, whatever the exception.
     */
    public DataHolder(Throwable exception) {
        kind = 16;
        primary = "db_exception";
        secondary = exception;
    }


    /**
     * Kind 20: the counter is built with arguments 5 and 0 alongside the given config.
     */
    public DataHolder(TrackingConfig config) {
        this.kind = 20;
        this.secondary = new TrackingCounter(5, 0);
        this.primary = config;
    }

    /**
     * Kind 2 three-stop gradient: primary keeps the three ints in argument order, placed at
     * positions 0, 0.5 and 1.
     */
    public DataHolder(int _middleIndex, int _percentsMiddlePoint, int _zeroValue) {
        this.kind = 2;

        this.primary = new int[]{
                _middleIndex,
                _percentsMiddlePoint,
                _zeroValue
        };
        this.secondary = new float[]{
                0.0f,
                0.5f,
                1.0f
        };
    }
    /**
     * Two-stop variant: the first int sits at position 0 and the second at 1.
     */
    public DataHolder(int _percentsMiddlePoint, int _zeroValue) {
        this.kind = 2;
        this.primary = new int[]{_percentsMiddlePoint, _zeroValue};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Copies the lists into parallel arrays sized by mColors, so mPositions needs at least as many
     * entries, and a null element fails when unboxed.
     */
    public DataHolder(ArrayList<Integer> mColors, ArrayList<Float> mPositions) {
        this.kind = 2;
        int size = mColors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = mColors.get(i);
            ((float[]) this.secondary)[i] = mPositions.get(i);
        }
    }
}
