/*
 * Gives a fragment a ViewBinding, inflated either through the constructor lambda or, when no
 * lambda is given, by calling the static inflate of the binding class found in the subclass's
 * generic supertype. onCreateView stores the binding and then fits the first Toolbar found to the
 * status bar, unless shouldFitStatusBar() returns false.
 */
package com.dordarex.whisperschina.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BaseViewBindingFragment<T : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> T)? = null
) :
    BaseFragment() {

    private var _binding: T? = null

    private fun doInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): T {
        if (inflate != null) return inflate.invoke(inflater, container, attachToParent)
        // Fall back to the generated binding's static inflate method
        val clazz = findViewBindingClazz()
        // Boolean::class.java is the primitive boolean class, so this matches the generated static
        // inflate(LayoutInflater, ViewGroup, boolean) signature.
        val method =
            clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        method.isAccessible = true
        // The receiver is null because inflate is static.
        @Suppress("UNCHECKED_CAST")
        return method.invoke(null, inflater, container, attachToParent) as T
    }

    /**
     * Depth-first search in child order that returns the first Toolbar below root; root itself is
     * never tested, and a group with no children yields null.
     */
    private fun findToolbar(root: ViewGroup): View? {
        if (root.childCount <= 0) {
            return null
        }
        for (child in root.children) {
            if (child is Toolbar) return child
            if (child is ViewGroup) {
                val target = findToolbar(child)
                if (target != null) {
                    return target
                }
            }
        }
        return null
    }

    /**
     * Climbs the superclass chain to the first parameterized supertype and takes its first
     * ViewBinding type argument. For example, for ProfileFragment :
     * BaseViewBindingFragment<FragmentProfileBinding>(), javaClass is a plain Class, its
     * genericSuperclass is parameterized, and the method returns FragmentProfileBinding.
     */
    private fun findViewBindingClazz(): Class<*> {
        var type: Type? = javaClass
        while (type != null) {
            if (type is ParameterizedType) {
                val target = type.actualTypeArguments.find { typeParameter ->
                    typeParameter is Class<*> && ViewBinding::class.java.isAssignableFrom(
                        typeParameter
                    )
                }
                return target as Class<*>
            }
            if (type is Class<*>) {
                type = type.genericSuperclass
            }
        }
        // Reached when the chain ends at a null genericSuperclass without passing any
        // parameterized supertype.
        error("Cannot find view binding class $this")
    }


    fun findAndFitStatusBar() {
        if (binding.root is ViewGroup) {
            findToolbar(binding.root as ViewGroup)?.let {
                if (shouldFitStatusBar()) fitStatusBar(requireContext(), it)
            }
        }
    }

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView; use bindingIsNull
     * or getTempBinding in those cases.
     */
    val binding: T
        get() = _binding!!

    val bindingIsNull: Boolean
        get() = _binding == null

    fun getTempBinding(): T? = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = doInflateViewBinding(inflater, container, false)
        findAndFitStatusBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected, since the fragment can
        // outlive its view.
        _binding = null
    }

    /**
     * Only topMargin actually changes, because the other three margins are written back with their
     * current values. The toolbar's layoutParams must be MarginLayoutParams, or the cast throws.
     */
    fun removeStatusBarMargin() {
        if (binding.root is ViewGroup) {
            findToolbar(binding.root as ViewGroup)?.let {
                if (shouldFitStatusBar()) {
                    val params = it.layoutParams as MarginLayoutParams
                    params.leftMargin = (it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
                    params.topMargin = 0
                    params.rightMargin = (it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
                    params.bottomMargin = (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                }
            }
        }
    }

    open fun shouldFitStatusBar() = true
}
