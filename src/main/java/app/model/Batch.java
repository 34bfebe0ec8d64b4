package app.model;

import io.realm.RealmObject;
import io.realm.t1_2;

/**
 * No setter here checks ranges, so start <= end, processed <= total or count <= limit hold only if
 * callers keep them.
 */
public class Batch extends RealmObject implements t1_2 {// Mutable fields

    public Node head;
    public Node tail;
    public Node first;
    public Node last;
    public String label;
    public int start;
    public int end;
    public int count;
    public int limit;
    public int index;
    public int total;
    public int processed;
    public int retries;
    /**
     * active is false on a new instance until setActive(true) is called.
     */
    public boolean active;

    @Override
    public Node C() {
        return head;
    }

    @Override
    public int D() {
        return  start;
    }

    @Override
    public int I() {
       return  end;
    }

    @Override
    public int E() {
        return total;
    }

    @Override
    public Node J() {
        return tail;
    }

    @Override
    public int P() {
        return limit;
    }

    @Override
    public int Q() {
        return count;
    }

    @Override
    public int z() {
        return processed;
    }

    @Override
    public Node b0() {
        return first;
    }

    @Override
    public int e0() {
        return retries;
    }

    @Override
    public Node g0() {
        return last;
    }

    /**
     * Here k() returns index, while Node's k() returns depth, so the two are not interchangeable.
     */
    @Override
    public int k() {
       return  index;
    }

    @Override
    public boolean N() {
        return active;
    }

    @Override
    public String r() {
        return label;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProcessed(int processed) {
        this.processed = processed;
    }

    public void setFirst(Node first) {
        this.first = first;
    }

    public void setLast(Node last) {
        this.last = last;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTail(Node tail) {
        this.tail = tail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHead(Node head) {
        this.head = head;
    }

    /**
     * The parameter is named max but is stored as limit, which P() returns.
     */
    public void setLimit(int max) {
        this.limit = max;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
