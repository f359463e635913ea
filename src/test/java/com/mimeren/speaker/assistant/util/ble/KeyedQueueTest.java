/*
 * Unit tests for KeyedQueue alone, with no Android runtime: put replaces a queued key and moves it
 * to the end, putWithoutReplace appends duplicates, and poll returns null once the queue is empty.
 * drain polls until null and turns each entry into "key=value" in poll order.
 */
package com.mimeren.speaker.assistant.util.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyedQueueTest {

    private static List<String> drain(KeyedQueue queue) {
        List<String> out = new ArrayList<>();
        Map.Entry<String, byte[]> entry;
        while ((entry = queue.poll()) != null) {
            out.add(entry.getKey() + "=" + new String(entry.getValue()));
        }
        return out;
    }

    @Test
    public void putReplacesAQueuedKeyAndMovesItToTheEnd() {
        KeyedQueue queue = new KeyedQueue();
        queue.put("a", "1".getBytes());
        queue.put("b", "2".getBytes());
        queue.put("a", "3".getBytes());
        // Trace: [a1], [a1, b2], then a3 replaces a1 and goes last, giving [b2, a3].
        assertEquals(List.of("b=2", "a=3"), drain(queue));
    }

    @Test
    public void putWithoutReplaceKeepsBothInOrder() {
        KeyedQueue queue = new KeyedQueue();
        queue.putWithoutReplace("d", "1".getBytes());
        queue.put("b", "2".getBytes());
        queue.putWithoutReplace("d", "3".getBytes());
        // Duplicates stay where they were added: [d1], [d1, b2], [d1, b2, d3].
        assertEquals(List.of("d=1", "b=2", "d=3"), drain(queue));
    }

    @Test
    public void pollOnEmptyGivesNull() {
        KeyedQueue queue = new KeyedQueue();
        assertNull(queue.poll());
        assertTrue(queue.isEmpty());
    }
}
