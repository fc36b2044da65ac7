/*
 * Keeps named integer counters in a Properties table that is loaded from a private app file and
 * written back to it, with updates sent through one Handler on a caller-supplied Looper. Message 1
 * increments a counter and schedules a write, message 2 stores the table to the file, and message
 * 3 dispatches each positive counter as a bundle, clears the table and then writes the empty
 * table. init must run first; until then the handler is null and incrementCounter and
 * scheduleFlush do nothing. handleMessage runs on the looper's thread, so the messages are
 * processed one at a time.
 */
package sdk.analytics.core.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import sdk.analytics.core.util.TimeStore;
import sdk.base.common.utils.StorageUtils;

import sdk.support.io.util.IoUtils;

import static platform.base.app.config.ObfuscatedStrings.decode;

public class CounterStore implements Handler.Callback {
    public static Handler handler;
    /**
     * Keys are a fixed prefix followed by the counter name, and values are decimal strings.
     */
    public static final Properties counters = new Properties();
    /**
     * Guard so that repeated init calls keep the first handler and the first load.
     */
    public static boolean started;
    public static final String storeFileName = (StorageUtils.getBaseDir() + decode(""));
    public final Context context;
    /**
     * Increments since the last successful store; reset only when a store completes.
     */
    public int pendingWrites;

    public CounterStore(Context context) {
        this.context = context;
    }

    public static void scheduleFlush() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // Removing the pending flush first debounces repeated calls, so one flush runs 3000 ms
            // after the latest call.
            currentHandler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 3000);
        }
    }

    public static void incrementCounter(String name) {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // The counter name travels as the message object and is read back as a String in
            // handleMessage.
            currentHandler.sendMessage(currentHandler.obtainMessage(1, name));
        }
    }

    public static void init(Context context, Looper looper) {
        if (!started) {
            started = true;
            // The handler exists before loading starts, so increments sent in the meantime are
            // queued rather than dropped.
            handler = new Handler(looper, new CounterStore(context));
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = context.openFileInput(storeFileName);
                if (fileInputStream != null) {
                    counters.load(fileInputStream);
                } else {
                    ReportDispatcher.reportIntValue(22);
                }
                if (fileInputStream != null) {
                    IoUtils.closeQuietly(fileInputStream);
                }
            } catch (IOException ignored) {
                if (fileInputStream != null) {
                    IoUtils.closeQuietly(fileInputStream);
                }
            } catch (IllegalArgumentException e) {
                // Properties.load throws IllegalArgumentException for a malformed escape; when the
                // message matches, the file is deleted so the next start begins from an empty
                // store, and a code is reported.
                if (e.getMessage() != null && e.getMessage().contains(decode(""))) {
                    context.deleteFile(storeFileName);
                    ReportDispatcher.reportIntValue(21);
                }
                if (fileInputStream != null) {
                    IoUtils.closeQuietly(fileInputStream);
                }
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    IoUtils.closeQuietly(fileInputStream);
                }
                // Other throwables propagate after the close; started stays true, so a later init
                // does not try again.
                throw th;
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        int count = 0;
        if (message.what == 1) {
            String name = (String) message.obj;
            String key = decode("") + name;
            try {
                // A missing key falls back to a default string, and unparsable text leaves count
                // at 0, so a stored "abc" becomes "1".
                count = Integer.parseInt(counters.getProperty(key, decode("")));
            } catch (NumberFormatException ignored) {
            }
            counters.setProperty(key, String.valueOf(count + 1));
            this.pendingWrites++;
            // Below 10 unsaved increments the write is pushed back to 3000 ms after the latest
            // one; on the tenth it goes to the front of the queue and runs next.
            handler.removeMessages(2);
            if (this.pendingWrites < 10) {
                handler.sendEmptyMessageDelayed(2, 3000);
            } else {
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
            }
        } else {
            if (message.what == 2) {
                FileOutputStream openFileOutput = null;
                try {
                    openFileOutput = this.context.openFileOutput(storeFileName, Context.MODE_PRIVATE);
                    if (openFileOutput != null) {
                        counters.store(openFileOutput, null);
                        // Cleared only after a successful store, so after failed writes the count
                        // stays at 10 or more and every increment forces an immediate write
                        // attempt.
                        this.pendingWrites = 0;
                    }
                    if (openFileOutput != null) {
                        IoUtils.closeOutput(openFileOutput);
                    }
                } catch (AssertionError ignored) {
                    if (openFileOutput != null) {
                        IoUtils.closeOutput(openFileOutput);
                    }
                } catch (Exception ignored) {
                    if (openFileOutput != null) {
                        IoUtils.closeOutput(openFileOutput);
                    }
                } catch (Throwable th) {
                    if (openFileOutput != null) {
                        IoUtils.closeOutput(openFileOutput);
                    }
                    throw th;
                }
            } else if (message.what == 3) {
                Enumeration<?> keys = counters.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    if (key.startsWith(decode(""))) {
                        // Stripping the prefix recovers the name that was given to
                        // incrementCounter.
                        String name = key.substring(decode("").length());
                        int value = 0;
                        try {
                            value = Integer.parseInt(counters.getProperty(key, decode("")));
                        } catch (NumberFormatException ignored) {
                        }
                        // Zero, negative and unparsable counts are not sent.
                        if (value > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(decode(""), name);
                            bundle.putInt(decode(""), value);
                            try {
                                // Pauses about a millisecond before each dispatch; an interrupt is
                                // swallowed and the loop goes on.
                                Thread.sleep(1);
                            } catch (InterruptedException ignored) {
                            }
                            ReportDispatcher.getClient().dispatch(67297397, bundle);
                        }
                    }
                }
                TimeStore.saveTime(System.currentTimeMillis());
                // Clearing after the loop drops every counter, including the skipped ones, and the
                // message 2 that follows writes the empty table so sent counts are not sent again
                // after a restart.
                counters.clear();
                handler.sendEmptyMessage(2);
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
