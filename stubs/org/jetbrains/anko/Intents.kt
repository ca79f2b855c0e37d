// Stand-in for Anko Commons (not served): Context.startActivity<T>(vararg extras).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivityWithExtras(this, T::class.java, params)
}

/**
 * Puts each pair as an extra (the app passes Ints and Strings) and starts the activity. A context
 * that is not an Activity gets FLAG_ACTIVITY_NEW_TASK.
 */
@PublishedApi
internal fun startActivityWithExtras(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
    val intent = Intent(context, activity)
    for ((key, value) in params) {
        // Only null, Int and String extras work here; Anko also accepts Long, Boolean,
        // Serializable, Parcelable, arrays and more.
        when (value) {
            null -> intent.putExtra(key, null as String?)
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra \"$key\" has unsupported type ${value.javaClass.name}")
        }
    }
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
