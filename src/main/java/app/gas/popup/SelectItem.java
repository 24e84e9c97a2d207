/*
 * Immutable pairing of a display value with the action to run for it, used as a row of selection
 * popups; equality and hashing cover both fields.
 */
package app.gas.popup;

import app.util.CommonUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItem<DATA> {
    public final DATA data;
    public final Function1<DATA, Unit> action;

    public SelectItem(DATA data, Function1<? super DATA, Unit> action) {
        this.data = data;
        this.action = (Function1<DATA, Unit>) action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectItem)) {
            return false;
        }
        SelectItem other = (SelectItem) o;
        if (!Objects.equals(data, other.data)) {
            return false;
        }
        if (!Objects.equals(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DATA data = this.data;
        // data may be null and then hashes as 0; for example, null data gives 0*31 plus the
        // action's hash. action must not be null here, because its hashCode is called directly.
        int hash = (data == null ? 0 : data.hashCode()) * 31;
        return action.hashCode() + hash;
    }

    @Override
    public String toString() {
        return CommonUtils.newStringBuilder("SelectItem(data=").append(data).append(", action=").append(action).append(')').toString();
    }
}
