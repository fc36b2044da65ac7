package org.transport.util;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

/** Writes each string into the buffer and gives their offsets, in order. */
public final class StringListWriter {
    public static int[] write(FlatBufferBuilder builder, List<String> values) {
        int[] offsets = new int[values.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = builder.createString(values.get(i));
        }
        return offsets;
    }
}
