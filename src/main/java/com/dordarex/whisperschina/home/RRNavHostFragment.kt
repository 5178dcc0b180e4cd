/*
 * Sets up the navigation graph itself instead of letting the NavHostFragment base class do it, so
 * that a start destination other than the graph's own can be used. onCreate reads the graph id and
 * start destination id from saved state, or from arguments when saved state gives 0. It then
 * zeroes the graph id and clears the saved controller state before calling super. When the base
 * class calls onCreateNavHostController, the state held in navState is restored and the graph is
 * inflated, given the start destination and set. onSaveInstanceState writes both ids back so the
 * same path repeats after recreation.
 */
package com.dordarex.whisperschina.home

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.dordarex.whisperschina.extensions.NavControllerExtension
import kotlin.jvm.JvmStatic

class RRNavHostFragment : NavHostFragment() {

    /**
     * 0 means unset for both ids; saved state is read first and arguments only fill what it left
     * at 0.
     */
    private var mGraphId = 0
    private var mStartDestinationId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The controller state must be read here, before it is removed from the bundle further
            // down.
            navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE)
            mGraphId = savedInstanceState.getInt(KEY_GRAPH_ID)
            mStartDestinationId = savedInstanceState.getInt(KEY_START_DESTINATION_ID)
        }
        if (mGraphId == 0) {
            val args = arguments
            mGraphId = args?.getInt(KEY_GRAPH_ID) ?: 0
        }
        if (mStartDestinationId == 0) {
            val args = arguments
            mStartDestinationId = args?.getInt(KEY_START_DESTINATION_ID) ?: 0
        }
        // Clear the graph id so the base class does not set the graph itself
        val args = arguments
        // Zeroing the id in the arguments and in the saved bundle means super.onCreate finds no
        // graph to set; the graph is set later from the field.
        args?.putInt(KEY_GRAPH_ID, 0)

        if (savedInstanceState != null) {
            // The state is kept in navState and restored in loadNavGraphBeforeOnCreate instead, so
            // it is applied together with the custom graph.
            savedInstanceState.putBundle(KEY_NAV_CONTROLLER_STATE, null)
            savedInstanceState.putInt(KEY_GRAPH_ID,0)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        // This runs inside super.onCreate, so the fields read above are already filled.
        loadNavGraphBeforeOnCreate(navHostController)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only nonzero ids are saved, so a restore that finds no key reads 0 and falls back to the
        // arguments.
        if (mStartDestinationId != 0) {
            outState.putInt(KEY_START_DESTINATION_ID, mStartDestinationId)
        }
        if (mGraphId != 0) {
            outState.putInt(KEY_GRAPH_ID, mGraphId)
        }
    }

    private fun loadNavGraphBeforeOnCreate(navController: NavHostController) {
        navState?.let {
            // The state is applied once before setGraph and then dropped, so later controller
            // creations don't restore it again.
            navController.restoreState(it)
            navState = null
        }
        if (mGraphId != 0) {
            val navGraph = navController.navInflater.inflate(mGraphId)
            // Annotation nodes from NavControllerExtension are added only when a custom start
            // destination is given.
            if (mStartDestinationId != 0) {
                navGraph.setStartDestination(mStartDestinationId)
                with(NavControllerExtension) {
                    navGraph.addAnnotationNodes(requireContext(), childFragmentManager, id)
                }
            }
            navController.setGraph(navGraph, null)
        } else {
            val args = arguments
            val graphId = args?.getInt(KEY_GRAPH_ID) ?: 0
            // Start destination arguments are passed to setGraph only in this branch; the branch
            // above always passes null.
            val startDestinationArgs = args?.getBundle(KEY_START_DESTINATION_ARGS)
            if (graphId != 0) {
                val navGraph = navController.navInflater.inflate(mGraphId)
                if (mStartDestinationId != 0) {
                    navGraph.setStartDestination(mStartDestinationId)
                    with(NavControllerExtension) {
                        navGraph.addAnnotationNodes(requireContext(), childFragmentManager, id)
                    }

                }
                navController.setGraph(navGraph, startDestinationArgs)
            }
        }
    }

    /**
     * Carries the saved controller state from onCreate to the controller setup that super.onCreate
     * triggers.
     */
    private var navState: Bundle? = null

    companion object {
        const val KEY_START_DESTINATION_ID = "whispers-nav:fragment:startDestinationId"

        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
        private const val KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"
        private const val KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState"
        private const val KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost"

        /**
         * Create a new RRNavHostFragment instance from the given graph, an optional
         * start destination and optionally the args to be passed to its start destination.
         *
         * @param graphResId the graph resource id
         * @param startDestinationId the start destination id, or 0 to keep the graph's own
         * @param startDestinationArgs arguments to send to the start destination of the graph
         * @return a new NavHostFragment
         */
        @JvmOverloads
        @JvmStatic
        fun create(
            graphResId: Int,
            startDestinationId: Int = 0,
            startDestinationArgs: Bundle? = null
        ): NavHostFragment {

            // args stays null when every input is a default, leaving the fragment without
            // arguments; create(graph) gives a bundle holding only the graph id.
            var args: Bundle? = null
            if (graphResId != 0) {
                args = Bundle()
                args.putInt(KEY_GRAPH_ID, graphResId)
            }
            if (startDestinationId != 0) {
                args = args ?: Bundle()
                args.putInt(KEY_START_DESTINATION_ID, startDestinationId)
            }
            if (startDestinationArgs != null) {
                args = args ?: Bundle()
                args.putBundle(KEY_START_DESTINATION_ARGS, startDestinationArgs)
            }
            val result = RRNavHostFragment()
            if (args != null) {
                result.arguments = args
            }
            return result
        }
    }
}
