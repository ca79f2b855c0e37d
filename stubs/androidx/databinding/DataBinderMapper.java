// Stand-in for androidx.databinding's DataBinderMapper (not served): base of the generated mappers.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library class's abstract binding lookups, such as getDataBinder.
 */
public abstract class DataBinderMapper {

    /** Dependency mappers collected by this one; none here. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
