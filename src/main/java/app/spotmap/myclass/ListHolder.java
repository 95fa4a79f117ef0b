/*
 * Wraps one List in a Serializable object that getList reads and setList replaces.
 */
package app.spotmap.myclass;

import java.io.Serializable;
import java.util.List;

public final class ListHolder implements Serializable {
    public List list = null;

    public final List getList() {
        return list;
    }

    public final void setList(List list) {
        this.list = list;
    }
}
