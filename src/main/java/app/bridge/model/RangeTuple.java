/*
 * Mutable record of a name and three ints; the constructor takes name first and stores all values
 * without checking that length matches end minus start.
 */
package app.bridge.model;

public class RangeTuple {

    public int start;

    public String name;

    public int end;

    public int length;

    public RangeTuple(String name, int start, int end, int length) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.length = length;
    }

    public int getStart() { return start; }
    public String getName() { return name; }
    public int getEnd() { return end; }
    public int getLength() { return length; }
}
