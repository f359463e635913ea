/*
 * A first-in-first-out queue of keyed byte arrays, where put moves a key to the tail and replaces
 * its pending value, and poll hands back the oldest entry. The linked list holds the order and the
 * values. The map is only checked for whether a key is present, and it is kept in step on put and
 * poll.
 */
package com.mimeren.speaker.assistant.util.ble;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class KeyedQueue {

    /**
     * Only containsKey is ever asked of this map; its stored values are not read here.
     */
    private final LinkedHashMap<String, byte[]> map = new LinkedHashMap<>();
    private final LinkedList<Map.Entry<String, byte[]>> queue = new LinkedList<>();

    public void put(String key, byte[] value) {
        // The scan stops at the first queue entry with this key. Example: queue [a, b], put(a, x)
        // gives [b, a=x].
        if (map.containsKey(key)) {
            // 存在则进行替换
            Iterator<Map.Entry<String, byte[]>> iterator = queue.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, byte[]> entry = iterator.next();
                if (entry.getKey().equals(key)) {
                    iterator.remove();  // 移除原有条目
                    break;
                }
            }
        }
        Map.Entry<String, byte[]> newEntry = new AbstractMap.SimpleEntry<>(key, value);
        queue.add(newEntry);  // 添加新条目到队列末尾
        map.put(key, value);  // 更新或添加新键值对到 HashMap
    }

    /**
     * Appends even when the key is already queued, so the queue can hold several entries for one
     * key while the map keeps the last value.
     */
    public void putWithoutReplace(String key, byte[] value) {
        Map.Entry<String, byte[]> newEntry = new AbstractMap.SimpleEntry<>(key, value);
        queue.add(newEntry);  // 添加新条目到队列末尾
        map.put(key, value);  // 更新或添加新键值对到 HashMap
    }

    public Map.Entry<String, byte[]> poll() {
        if (queue.isEmpty()) {
            return null;
        }
        Map.Entry<String, byte[]> head = queue.pollFirst();  // 从队列移除最早的条目
        if (head != null) {
            // Drops the key from the map after taking the head entry, and returns null on an empty
            // queue.
            map.remove(head.getKey());  // 从 HashMap 中移除
        }
        return head;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
