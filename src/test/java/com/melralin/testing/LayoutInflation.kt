package com.melralin.testing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.pridalio.comico.th.R
import java.io.File
import java.lang.reflect.Modifier
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * Inflates each binding class of a package the way its screens do (inflate(inflater, parent, false)
 * in the app theme) and tells what went wrong: an exception, or a bound view that the layout lacks.
 */
object LayoutInflation {

    /** The app's typefaces as the Silapakon views ask Koin for them; ComicoApplication binds the real ones. */
    object PlainTypeFaces : TypeFaceProvider {
        override fun getBoldOdudaTypeface(): Typeface = Typeface.DEFAULT_BOLD
        override fun getBoldOmyimTypeface(): Typeface = Typeface.DEFAULT_BOLD
        override fun getOmyimTypeface(): Typeface = Typeface.DEFAULT
        override fun getBoldTypeface(): Typeface = Typeface.DEFAULT_BOLD
        override fun getTypeface(): Typeface = Typeface.DEFAULT
    }

    fun bindingClasses(pkg: String): List<Class<*>> {
        val path = pkg.replace('.', '/') + "/databinding"
        val dir = File(LayoutInflation::class.java.classLoader!!.getResource(path)!!.toURI())
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.databinding.${it.removeSuffix(".class")}") }
    }

    /**
     * Every failure of the package's bindings, as "Binding: what"; empty when all inflate whole.
     * A layout that hosts a fragment by android:name inflates only in an activity: give it as [context].
     */
    fun failures(
        pkg: String,
        context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    ): List<String> {
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(module { single<TypeFaceProvider> { PlainTypeFaces } }) }
        }
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        return bindingClasses(pkg).flatMap { type ->
            try {
                val binding = try {
                    type.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, parent, false)
                } catch (e: NoSuchMethodException) {
                    // A <merge> layout's binding has only inflate(inflater, parent): it inflates into the parent.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                if (binding !is ViewDataBinding) return@flatMap emptyList<String>()
                type.fields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                    .filter { it.get(binding) == null }
                    .map { "${type.simpleName}: no view for ${it.name}" }
            } catch (e: Throwable) {
                listOf("${type.simpleName}: ${(e.cause ?: e)}")
            }
        }
    }

    /**
     * Each ButterKnife target (a class under [pkg] by its name there) bound against its layout as [inflate] gives it:
     * "name/layout: what" for a target without its _ViewBinding, an id its layout lacks or a view of another class.
     */
    fun butterKnifeFailures(pkg: String, bindings: List<Pair<String, Int>>, inflate: (Int) -> View): List<String> {
        // The targets are allocated without their constructors: binding only fills their fields and listeners.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val resources = RuntimeEnvironment.getApplication().resources
        return bindings.mapNotNull { (name, id) ->
            try {
                val target = allocate.invoke(unsafe, Class.forName("$pkg.$name"))
                if (ButterKnife.bind(target, inflate(id)) === Unbinder.EMPTY) "$name: no _ViewBinding" else null
            } catch (e: Throwable) {
                "$name/${resources.getResourceEntryName(id)}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
    }
}
