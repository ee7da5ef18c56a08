/*
 * Caches strings for character ranges of a String or char array, keyed by a hash the caller
 * supplies and masked into a fixed table. Each bucket has a fast slot (symbols and chars) holding
 * the first symbol stored there, plus a chain of Entry objects. A lookup checks the fast slot by
 * length and characters, then the chain by length and hash, and on a miss stores a new interned
 * Entry at the chain head. After 8 chain collisions or 4096 stored entries, it returns a fresh
 * uncached copy instead.
 */
package app.json;

import app.jsoncore.JsonDefaults;

public class SymbolTable {

    /**
     * Equals tableSize - 1, so hash & mask picks a bucket; it works as a modulus only when
     * tableSize is a power of two, e.g. 512 gives 511 and buckets 0 to 511.
     */
    public final int mask;
    public final Entry[] buckets;
    /**
     * symbols and chars form the per-bucket fast slot, filled only when the bucket's first entry
     * is stored.
     */
    public final String[] symbols;
    public final char[][] chars;

    /**
     * Uses 512 buckets and preloads "$ref" and the default type key.
     */
    public SymbolTable()
    {
        this(512);
        addSymbol("$ref",0, 4, 1185263);
        final String typeKey = JsonDefaults.DEFAULT_TYPE_KEY;
        // The length 5 stores only the first five characters of the key under the hash of the
        // whole key, so the key needs at least five characters.
        addSymbol(typeKey,0,5,typeKey.hashCode());
    }

    /**
     * The table never computes hashes, so callers must pass the same hash for the same text or
     * chain lookups will miss.
     */
    public String addSymbol(String buffer, int offset, int len, int hash) {
        int bucket = hash & mask;
        String candidate = symbols[bucket];
        // After the check below this stays true only when the fast slot was empty, which later
        // decides whether the new entry fills it.
        boolean validateChars = true;
        if (candidate != null) {
            if (candidate.length() == len) {
                char[] text_chars = chars[bucket];
                for (int i = 0; i < len; ++i) {
                    if (buffer.charAt(offset + i) != text_chars[i]) {
                        validateChars = false;
                        break;
                    }
                }
                if (validateChars) {
                    return candidate;
                }
            } else {
                validateChars = false;
            }
        }

        Entry entry = buckets[bucket];
        int collision = 0;
        for (; entry != null; entry = entry.next) {
            if (len == entry.chars.length && hash == entry.hash ) {
                boolean match = true;
                char[] text_chars = entry.chars;
                for (int i = 0; i < len; ++i) {
                    if (buffer.charAt(offset + i) != text_chars[i]) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    return entry.value;
                }
                // Counts only entries with the same length and hash but different characters.
                collision++;
            }
        }
        // A heavily colliding bucket stops growing; the returned copy is neither cached nor
        // interned.
        if (collision >= 8) {
            return newString(buffer, offset, len);
        }

        if (size >= 4096) {
            return newString(buffer, offset, len);
        }

        // New entries go to the head of the chain, ahead of older ones.
        entry = new Entry(buffer, offset, len, hash, buckets[bucket]);
        buckets[bucket] = entry;
        // the fast slot only takes the symbol when it was empty
        if (validateChars) {
            this.symbols[bucket] = entry.value;
            this.chars[bucket] = entry.chars;
        }
        size++;
        return entry.value;
    }

    /**
     * Same lookup, limits and insertion as the String overload, reading characters from an array
     * range instead.
     */
    public String addSymbol(char[] buffer, int offset, int len, int hash) {
        int bucket = hash & mask;
        String candidate = symbols[bucket];
        boolean validateChars = true;
        if (candidate != null) {
            if (candidate.length() == len) {
                char[] text_chars = chars[bucket];
                for (int i = 0; i < len; ++i) {
                    if (buffer[offset + i] != text_chars[i]) {
                        validateChars = false;
                        break;
                    }
                }
                if (validateChars) {
                    return candidate;
                }
            } else {
                validateChars = false;
            }
        }

        Entry entry = buckets[bucket];
        int collision = 0;
        for (; entry != null; entry = entry.next) {
            if (len == entry.chars.length && hash == entry.hash) {
                boolean match = true;
                char[] text_chars = entry.chars;
                for (int i = 0; i < len; ++i) {
                    if (buffer[offset + i] != text_chars[i]) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    return entry.value;
                }
                collision++;
            }
        }
        if (collision >= 8) {
            return new String(buffer, offset, len);
        }

        if (size >= 4096) {
            return new String(buffer, offset, len);
        }

        entry = new Entry(buffer, offset, len, hash, buckets[bucket]);
        buckets[bucket] = entry;
        // the fast slot only takes the symbol when it was empty
        if (validateChars) {
            this.symbols[bucket] = entry.value;
            this.chars[bucket] = entry.chars;
        }
        size++;
        return entry.value;
    }

    /**
     * Counts stored entries and caps growth at 4096; only addSymbol increments it.
     */
    public int size = 0;

    /**
     * Starts with no symbols, unlike the no-argument constructor.
     */
    public SymbolTable(int tableSize) {
        this.mask = tableSize - 1;
        this.buckets = new Entry[tableSize];
        this.symbols = new String[tableSize];
        this.chars = new char[tableSize][];
    }

    public static final class Entry {
        public final String value;
        public final char[] chars;
        public final byte[] bytes;
        public Entry next;
        public final int hash;

        /**
         * Copies the range so the entry keeps no reference to the caller's buffer.
         */
        public Entry(char[] ch, int offset, int length, int hash, Entry next){
            this.chars = new char[length];
            System.arraycopy(ch, offset, this.chars, 0, length);

            // Interning makes equal text from any entry resolve to the same String instance.
            this.value = new String(chars).intern();
            this.next = next;
            this.hash = hash;
            // Neither constructor fills bytes; it is always null.
            this.bytes = null;
        }
        public Entry(String ch, int offset, int length, int hash, Entry next){
            this.value = substring(ch, offset, length).intern();
            this.chars = this.value.toCharArray();
            this.next = next;
            this.hash = hash;
            this.bytes = null;
        }
    }

    /**
     * Copies count characters starting at offset, e.g. ("abcdef", 2, 3) gives "cde"; a range past
     * the end throws StringIndexOutOfBoundsException.
     */
    public static String newString(String str, int offset, int count) {
        char[] tempChars = new char[count];
        for (int i = offset; i < offset + count; i++) {
            tempChars[i - offset] = str.charAt(i);
        }
        return new String(tempChars);
    }

    public static String substring(String str, int offset, int count) {
        return newString(str, offset, count);
    }

}
