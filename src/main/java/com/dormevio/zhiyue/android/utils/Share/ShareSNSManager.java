/*
 * Tracks share transactions by id: addItem registers an id with no code, resetItem records a
 * result code, and getItem returns that code. getItem returns null both for unknown ids and for
 * ids that were added but never set, so only existItem tells these two cases apart.
 */
package com.dormevio.zhiyue.android.utils.Share;

import java.util.HashMap;
import java.util.Map;

public class ShareSNSManager {
    private final Map<String, Integer> items = new HashMap<>();

    public void addItem(String transactionId) {
        this.items.put(transactionId, null);
    }

    public boolean existItem(String transactionId) {
        return this.items.containsKey(transactionId);
    }

    public void resetItem(String transactionId, int code) {
        this.items.put(transactionId, code);
    }

    public Integer getItem(String transactionId) {
        return this.items.get(transactionId);
    }
}
