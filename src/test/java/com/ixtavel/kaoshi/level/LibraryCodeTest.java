/*
 * Checks two pieces of library-level code bundled with the app: the duration formatter, and the
 * generated data-binding mapper's list of dependent mappers.
 */
package com.ixtavel.kaoshi.level;

import static org.junit.Assert.assertEquals;

import com.ixtavel.kaoshi.level.util.TimeFormatter;

import org.junit.Test;

import java.util.List;

/** The library-level code the app carries. */
public class LibraryCodeTest {

    @Test
    public void durationsShowMinutesAndSeconds() {
        // 3725999 ms is 3725 whole seconds, or 62 minutes and 5 seconds, so minutes are not folded
        // into hours; 999 ms rounds down to "00:00".
        assertEquals("62:05", TimeFormatter.formatDuration(3725999));
        assertEquals("00:00", TimeFormatter.formatDuration(999));
    }

    @Test
    public void dataBinderMapperListsTheLibraryMappersInOrder() {
        List<androidx.databinding.DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        // Exactly two mappers are expected, the base adapters' mapper first and then the list
        // library's.
        assertEquals(2, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, mappers.get(1).getClass());
    }
}
