// Stand-in for the Hilt runtime's component managers (com.google.dagger:hilt-android), under the short names app.di uses.
package dagger.hilt.android.internal.managers

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import builders.ActivityBuilder
import builders.RetainedBuilder
import builders.ViewBuilder
import generated.ComponentManagerHolder
import retained.ActivityScopeLifecycle

/** Supplies the application component (ComponentSupplier). */
fun interface e_2 {
    fun get(): Any
}

/** Builds the application component once (ApplicationComponentManager). */
class d_2(private val supplier: e_2) {
    private val component by lazy { supplier.get() }

    fun e(): Any = component
}

/** The saved-state holder the retained component is built with (SavedStateHandleHolder). */
class f_2

/** The activity-retained component, kept in the activity's view-model store (ActivityRetainedComponentManager). */
class c_2 {
    interface a_2 {
        fun retainedComponentBuilder(): RetainedBuilder
    }

    interface c_3 {
        fun b(): ActivityScopeLifecycle
    }
}

/** Builds an activity's component under its retained component (ActivityComponentManager). */
class a_2(private val activity: ComponentActivity) {
    interface a_3 {
        fun a(): ActivityBuilder
    }

    private class Retained(val component: Any) : ViewModel()

    val component: Any by lazy {
        val app = (activity.application as ComponentManagerHolder).component() as c_2.a_2
        val factory = viewModelFactory {
            initializer { Retained(app.retainedComponentBuilder().setSavedStateHandleHolder(f_2()).build()) }
        }
        val retained = ViewModelProvider(activity.viewModelStore, factory)[Retained::class.java].component
        (retained as a_3).a().setActivity(activity).build()
    }
}

/** Builds a view's component from the component of the activity it is shown in. */
class ViewComponentManager(private val view: View) {
    interface a_2 {
        fun g(): ViewBuilder
    }

    fun generatedComponent(): Any {
        var context = view.context
        while (context !is ComponentManagerHolder && context is ContextWrapper) context = context.baseContext
        val holder = context as? ComponentManagerHolder
            ?: throw IllegalStateException("${view.javaClass.name} is not in an injected activity")
        return (holder.component() as a_2).g().setView(view).build()
    }
}
