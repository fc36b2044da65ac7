package app.storage;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One crash: its folder, its log file and its body (the stack trace, plus named parts that callbacks add). */
public class CrashReport implements Serializable {
    private final File reportDir;
    private final File logFile;
    private final BinaryBody body;

    public CrashReport(File reportDir, File logFile, Throwable throwable) {
        this.reportDir = reportDir;
        this.logFile = logFile;
        StringWriter trace = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(trace));
        }
        this.body = new BinaryBody(trace.toString().getBytes(StandardCharsets.UTF_8));
    }

    public File getReportDir() {
        return reportDir;
    }

    public File getLogFile() {
        return logFile;
    }

    public Body getBody() {
        return body;
    }

    /** A report body: named parts beside the main bytes. */
    public static class Body implements Serializable {
        private final Map<String, byte[]> parts = new HashMap<>();

        public byte[] getPart(String name) {
            return parts.get(name);
        }

        public void putPart(String name, byte[] bytes) {
            parts.put(name, bytes);
        }
    }

    /** The body whose main bytes are the stack trace text. */
    public static class BinaryBody extends Body {
        private final byte[] bytes;

        public BinaryBody(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
