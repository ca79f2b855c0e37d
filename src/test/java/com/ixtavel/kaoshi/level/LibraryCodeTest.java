package com.ixtavel.kaoshi.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.q.j.c;
import com.bumptech.glide.request.transition.Transition;
import com.ixtavel.kaoshi.level.util.TimeFormatter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 18: the library-level code the app carries. */
public class LibraryCodeTest {

    @Test
    public void durationsShowMinutesAndSeconds() {
        assertEquals("62:05", TimeFormatter.formatDuration(3725999));
        assertEquals("00:00", TimeFormatter.formatDuration(999));
    }

    private static c<Object> target(int width, int height) {
        return new c<Object>(width, height) {
            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
    }

    @Test
    public void fixedSizeTargetReportsItsSizeAndRefusesInvalidOnes() {
        List<Integer> size = new ArrayList<>();
        target(120, 80).getSize((w, h) -> {
            size.add(w);
            size.add(h);
        });
        assertEquals(List.of(120, 80), size);
        assertThrows(IllegalArgumentException.class, () -> target(0, 80));
        assertThrows(IllegalArgumentException.class, () -> target(120, -5));
    }

    @Test
    public void dataBinderMapperListsTheLibraryMappersInOrder() {
        List<androidx.databinding.c> mappers = new DataBinderMapperImpl().a();
        assertEquals(2, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, mappers.get(1).getClass());
    }
}
