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

/** Supplies the application component. */
fun interface ComponentSupplier {
    fun get(): Any
}

/** Builds the application component once. */
class ApplicationComponentManager(private val supplier: ComponentSupplier) {
    private val component by lazy { supplier.get() }

    fun generatedComponent(): Any = component
}

/** The saved-state holder the retained component is built with. */
class SavedStateHandleHolder

/** The activity-retained component, kept in the activity's view-model store. */
class ActivityRetainedComponentManager {
    interface ActivityRetainedComponentBuilderEntryPoint {
        fun retainedComponentBuilder(): RetainedBuilder
    }

    interface ActivityRetainedLifecycleEntryPoint {
        fun getActivityRetainedLifecycle(): ActivityScopeLifecycle
    }
}

/** Builds an activity's component under its retained component. */
class ActivityComponentManager(private val activity: ComponentActivity) {
    interface ActivityComponentBuilderEntryPoint {
        fun activityComponentBuilder(): ActivityBuilder
    }

    private class Retained(val component: Any) : ViewModel()

    val component: Any by lazy {
        val app = (activity.application as ComponentManagerHolder).component() as ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
        val factory = viewModelFactory {
            // SavedStateHandleHolder is an empty object in this stub, unlike Hilt's, which carries
            // the activity's SavedStateHandle into the retained component.
            initializer { Retained(app.retainedComponentBuilder().setSavedStateHandleHolder(SavedStateHandleHolder()).build()) }
        }
        val retained = ViewModelProvider(activity.viewModelStore, factory)[Retained::class.java].component
        (retained as ActivityComponentBuilderEntryPoint).activityComponentBuilder().setActivity(activity).build()
    }
}

/** Builds a view's component from the component of the activity it is shown in. */
class ViewComponentManager(private val view: View) {
    interface ViewComponentBuilderEntryPoint {
        fun viewComponentBuilder(): ViewBuilder
    }

    /**
     * A new component is built on every call, whereas Hilt's ViewComponentManager builds it once
     * and keeps it.
     */
    fun generatedComponent(): Any {
        var context = view.context
        while (context !is ComponentManagerHolder && context is ContextWrapper) context = context.baseContext
        val holder = context as? ComponentManagerHolder
            ?: throw IllegalStateException("${view.javaClass.name} is not in an injected activity")
        return (holder.component() as ViewComponentBuilderEntryPoint).viewComponentBuilder().setView(view).build()
    }
}
