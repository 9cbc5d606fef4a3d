/*
 * Runs one of several unrelated jobs chosen by kind, and casts owner, input and extra to whatever
 * that job needs. Kind 0 handles the View in extra in three steps. buildElement walks from the
 * view up to its window root. It then walks back down, building a slash-separated element path,
 * list positions and texts, and it resolves the page key and title. trackExposure turns that into
 * JSON and sends it through the ActivityTaskHolder owner. Kind 1 resolves a generic supertype by
 * reflection, kind 2 parses a byte stream, and kind 3 or any other kind returns a certificate
 * list.
 */
package app.track.view

import N3.a_2
import O3.l_2

import tracking.ElementInfo
import tracking.PageInfo
import tracking.ReflectUtils
import tracking.ViewConfig
import tracking.ViewFinder
import tracking.ViewUtils
import tracking.WindowClasses
import tracking.WindowRegistry

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.LinkedList

import org.json.JSONArray
import org.json.JSONObject

import logging.Logger

/**
 * All four constructor values are read-only and are the only inputs any job reads. If owner, input
 * or extra does not match what the chosen kind casts it to, a ClassCastException is thrown when
 * a() runs.
 */
class ViewTrackTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val input: Any?, @JvmField val extra: Any?) : l_2(0), a_2 {

    /**
     * Every exit still sends the event, carrying whatever fields were added before the failure. A
     * null element gives an empty object and a logged NullPointerException.
     */
    private fun trackExposure() {
        cn.jiguang.a.b_2.t(input)
        val view = extra as View
        val findActivity = findActivity(view.context)
        val buildElement = buildElement(view, findActivity)
        val jSONObject = JSONObject()
        if (buildElement == null) {
            (owner as ActivityTaskHolder).appLog.logger.log(7, "JSON handle failed", NullPointerException())
            finishExposure(jSONObject)
            return
        }
        try {
            jSONObject.put("page_key", buildElement.pageKey)
            jSONObject.put("page_title", buildElement.pageTitle)
            jSONObject.put("element_path", buildElement.elementPath)
            jSONObject.put("element_width", buildElement.width)
            jSONObject.put("element_height", buildElement.height)
            jSONObject.put("element_id", buildElement.elementId)
            jSONObject.put("element_type", buildElement.elementType)
        } catch (e: Exception) {
            (owner as ActivityTaskHolder).appLog.logger.log(7, "JSON handle failed", e)
            finishExposure(jSONObject)
            return
        }
        // positions is added only when it is non-empty. Views with no list or expandable-list
        // ancestor send no positions key.
        val positions = buildElement.positions
        if (positions != null) {
            try {
                if (positions.isNotEmpty()) {
                    jSONObject.put("positions", JSONArray(positions))
                }
            } catch (e: Exception) {
                (owner as ActivityTaskHolder).appLog.logger.log(7, "JSON handle failed", e)
                finishExposure(jSONObject)
                return
            }
        }
        val texts = buildElement.texts
        try {
            if (texts != null && texts.isNotEmpty()) {
                jSONObject.put("texts", JSONArray(texts))
            }
            cn.jiguang.a.b_2.t(input)
        } catch (e: Exception) {
            (owner as ActivityTaskHolder).appLog.logger.log(7, "JSON handle failed", e)
        }
        finishExposure(jSONObject)
    }

    private fun finishExposure(json: JSONObject) {
        (owner as ActivityTaskHolder).appLog.trackEvent(0, "\$bav2b_exposure", json)
    }

    /**
     * Any kind other than 0, 1 or 2 goes to certificateChain, which checks kind again and treats
     * everything except 3 as its second form. Kind 0 yields Unit.
     */
    override fun a(): Any? = when (kind) {
        0 -> trackExposure()
        1 -> superType()
        2 -> parseFromStream()
        3 -> certificateChain()
        else -> certificateChain()
    }

    /**
     * Follows baseContext links while the context is a ContextWrapper and returns the first
     * Activity it meets. A non-wrapper context or null gives null. For example, a
     * ContextThemeWrapper around an Activity returns that Activity after one step.
     */
    private fun findActivity(startContext: Context?): Activity? {
        var context = startContext
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun buildElement(view: View, activity: Activity?): ElementInfo? {
        // A view with no activity is kept only when ViewUtils.isDefaultDisplay rejects its display
        // id. A view with no display counts as display id 0.
        if (activity == null) {
            val displayId = view.display?.displayId ?: 0
            if (ViewUtils.isDefaultDisplay(view.context, displayId)) {
                return null
            }
        }
        if (view.getTag(2131296341) != null) {
            return null
        }
        // The view followed by all of its ancestors up to the window root
        val arrayList = ArrayList<View>(8)
        // The loop stops at the first parent that is not a ViewGroup. The list therefore holds at
        // least the view itself, and its last entry is used as the root.
        var parent: ViewParent? = view.parent
        arrayList.add(view)
        while (parent is ViewGroup) {
            arrayList.add(parent)
            parent = parent.parent
        }
        val size = arrayList.size
        val root = arrayList[size - 1]
        WindowClasses.init()
        val layoutParams = root.layoutParams
        // The window prefix is chosen by these checks, in order. Type exactly 1 gives MainWindow.
        // Type below 99 with the decor class gives DialogWindow. Type below 1999 with the popup
        // class gives PopupWindow. Any other type below 2999 gives CustomWindow. A root without
        // WindowManager.LayoutParams is judged by its class alone. For example, a decor-class root
        // with type 2 gives /DialogWindow.
        val windowPath = if (layoutParams is WindowManager.LayoutParams && layoutParams.type == 1) {
            "/MainWindow"
        } else if (layoutParams is WindowManager.LayoutParams && layoutParams.type < 99 && root.javaClass == WindowClasses.decorViewClass) {
            "/DialogWindow"
        } else if (layoutParams is WindowManager.LayoutParams && layoutParams.type < 1999 && root.javaClass == WindowClasses.popupViewClass) {
            "/PopupWindow"
        } else if (layoutParams is WindowManager.LayoutParams && layoutParams.type < 2999) {
            "/CustomWindow"
        } else {
            val javaClass = root.javaClass
            if (javaClass == WindowClasses.decorViewClass) {
                "/MainWindow"
            } else if (javaClass == WindowClasses.popupViewClass) {
                "/PopupWindow"
            } else {
                "/CustomWindow"
            }
        }
        if (!WindowClasses.initialized) {
            WindowClasses.init()
        }
        var path = windowPath
        var hasTaggedId = false
        val rootClass = root.javaClass
        // A root that is neither the decor nor the popup class, and has no View parent, adds its
        // class name and an optional #id. This gives the form /CustomWindow/<class>#<id>. A tag
        // under the key checked here makes hasTaggedId true for the getPathId calls further down.
        if (rootClass != WindowClasses.decorViewClass && rootClass != WindowClasses.popupViewClass && root.parent !is View) {
            path = "$path/${ViewUtils.getClassName(root.javaClass)}"
            val parentDomId = ViewUtils.getPathId(root, false)
            if (parentDomId != null) {
                hasTaggedId = root.getTag(84159242) != null
                path = "$path#$parentDomId"
            }
        }

        var tagText: String? = null
        var parentIdx: ArrayList<String>? = null
        if (root is ViewGroup) {
            var parentGroup: ViewGroup = root
            // Same path as above, but with concrete list positions instead of "[-]"
            var parentElementPath = path
            // Goes from the root's child at index size-2 down to the target at index 0, with
            // parentGroup as the current entry's parent. Every entry above index 0 was collected
            // as a ViewGroup, so only the target can trigger the break.
            for (i in size - 2 downTo 0) {
                val child = arrayList[i]
                val tag = child.getTag(2131296343)
                // A tag under this key replaces this level's class-and-index segment and its #id
                // suffix with the tag text.
                if (tag != null) {
                    parentElementPath = "/$tag"
                    path = "$path/$tag"
                } else {
                    val className = ViewUtils.getClassName(child.javaClass)
                    // Starts from the position among the parent's current children. An AdapterView
                    // adds firstVisiblePosition, so child 1 with first visible 5 becomes 6. A
                    // recycler parent replaces the index with resolveRecyclerPosition when that
                    // returns 0 or more.
                    var indexOfChild = parentGroup.indexOfChild(child)
                    val adapterViewCls = parentGroup is AdapterView<*>
                    if (adapterViewCls) {
                        indexOfChild += (parentGroup as AdapterView<*>).firstVisiblePosition
                    } else if ((ViewConfig.hasAndroidxRecyclerView && parentGroup is RecyclerView) || (ViewConfig.hasSupportRecyclerView && parentGroup is RecyclerView) || (ViewConfig.hasCustomRecyclerView && ViewConfig.customRecyclerViewClass.isAssignableFrom(parentGroup.javaClass))) {
                        val resolve = resolveRecyclerPosition(parentGroup, child)
                        if (resolve >= 0) {
                            indexOfChild = resolve
                        }
                    }
                    if (parentGroup is ExpandableListView) {
                        val expandableListView = parentGroup as ExpandableListView
                        val expandablePos = expandableListView.getExpandableListPosition(indexOfChild)
                        // Packed type 2 is treated as a header or footer. An index below
                        // headerViewsCount is kept as an ELH index. Any other index is reduced by
                        // count minus footerViewsCount: with count 10 and 2 footers, index 9 gives
                        // /ELF[1]/<class>[0].
                        if (ExpandableListView.getPackedPositionType(expandablePos) == 2) {
                            val append: String
                            if (indexOfChild < expandableListView.headerViewsCount) {
                                append = "/ELH["
                            } else {
                                indexOfChild -= expandableListView.count - expandableListView.footerViewsCount
                                append = "/ELF["
                            }
                            parentElementPath = "$parentElementPath$append$indexOfChild]/$className[0]"
                            path = "$path$append$indexOfChild]/$className[0]"
                        } else {
                            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(expandablePos)
                            val packedPositionChild = ExpandableListView.getPackedPositionChild(expandablePos)
                            // A child part of -1 records only the group number. Otherwise the
                            // group and then the child are recorded. The path gets [-]
                            // placeholders, so rows of the same shape share one path.
                            if (packedPositionChild != -1) {
                                if (parentIdx == null) {
                                    parentIdx = ArrayList(4)
                                }
                                parentIdx.add(packedPositionGroup.toString())
                                parentIdx.add(packedPositionChild.toString())
                                path = "$path/ELVG[-]/ELVC[-]/$className[0]"
                                parentElementPath = "$parentElementPath/ELVG[$packedPositionGroup]/ELVC[$packedPositionChild]/$className[0]"
                            } else {
                                if (parentIdx == null) {
                                    parentIdx = ArrayList(4)
                                }
                                parentIdx.add(packedPositionGroup.toString())
                                path = "$path/ELVG[-]/$className[0]"
                                parentElementPath = "$parentElementPath/ELVG[$packedPositionGroup]/$className[0]"
                            }
                        }
                    } else if (adapterViewCls || (ViewConfig.hasAndroidxRecyclerView && parentGroup is RecyclerView) || (ViewConfig.hasSupportRecyclerView && parentGroup is RecyclerView)) {
                        // List rows put [-] in the path and the row index in positions. A custom
                        // recycler class that is neither an AdapterView nor a RecyclerView skips
                        // this branch and gets a concrete index below.
                        val textTag = parentGroup.getTag(84159247)
                        // Row text comes from a list stored on the parent. The index wraps by
                        // modulo: 6 with a 4-entry list reads entry 2, and that wrapped 2 is also
                        // what positions records. A null entry becomes empty text, and a longer
                        // entry is cut to 20 characters.
                        if (textTag is List<*>) {
                            if (textTag.size > 0) {
                                indexOfChild %= textTag.size
                                tagText = textTag[indexOfChild] as String?
                                if (tagText == null) {
                                    tagText = ""
                                } else if (!TextUtils.isEmpty(tagText) && tagText.length > 20) {
                                    tagText = tagText.substring(0, 20)
                                }
                            }
                        }
                        if (parentIdx == null) {
                            parentIdx = ArrayList(4)
                        }
                        parentIdx.add(indexOfChild.toString())
                        path = "$path/$className[-]"
                        parentElementPath = "$parentElementPath/$className[$indexOfChild]"
                    } else if ((ViewConfig.hasAndroidxSwipeRefresh && parentGroup is SwipeRefreshLayout) || (ViewConfig.hasSupportSwipeRefresh && parentGroup is SwipeRefreshLayout)) {
                        // Children of a SwipeRefreshLayout always get index 0, whatever their
                        // position among its children.
                        parentElementPath = "$parentElementPath/$className[0]"
                        path = "$path/$className[0]"
                    } else {
                        parentElementPath = "$parentElementPath/$className[$indexOfChild]"
                        path = "$path/$className[$indexOfChild]"
                    }
                    // Once any level had a tag under 84159242, hasTaggedId stays true for every
                    // deeper getPathId call.
                    val viewIdValue = ViewUtils.getPathId(child, hasTaggedId)
                    if (viewIdValue != null) {
                        if (child.getTag(84159242) != null) {
                            hasTaggedId = true
                        }
                        parentElementPath = "$parentElementPath#$viewIdValue"
                        path = "$path#$viewIdValue"
                    }
                }
                if (child !is ViewGroup) {
                    break
                }
                parentGroup = child
            }
        }
        // On the default display, the page is the last registered fragment whose view contains a
        // view with the target's id, found by calling getView reflectively. Fragments where that
        // call fails are skipped. With no match, the page key falls back to the activity class
        // name, then WindowRegistry.currentPage's name, then empty text.
        val displayId = view.display?.displayId ?: 0
        val pageKey: String?
        val pageTitle: String?
        if (ViewUtils.isDefaultDisplay(view.context, displayId)) {
            val fragments = WindowRegistry.fragments
            var fragment: Any? = null
            if (!fragments.isEmpty()) {
                for (i in fragments.size - 1 downTo 0) {
                    val candidate = WindowRegistry.fragments[i]
                    val fragmentView = try {
                        val method = candidate!!.javaClass.getMethod("getView")
                        if (method != null) {
                            method.invoke(candidate) as? View
                        } else null
                    } catch (th: Throwable) {
                        null
                    }
                    if (fragmentView != null && fragmentView.findViewById<View>(view.id) != null) {
                        fragment = candidate
                        break
                    }
                }
            }
            if (fragment != null) {
                pageKey = fragment.javaClass.name
                pageTitle = ViewFinder.getTitle(fragment)
            } else {
                pageKey = if (activity != null) {
                    activity.javaClass.name
                } else {
                    val currentPage = WindowRegistry.currentPage
                    if (currentPage != null) currentPage.pageName else ""
                }
                pageTitle = ViewFinder.getTitle(activity)
            }
        } else {
            // On other displays, the key is the name of the last PageInfo listed for that display
            // id, or empty text when there is none. The title still comes from the activity, which
            // may be null.
            val displayPages = WindowRegistry.displayPages
            pageKey = if (displayPages.containsKey(displayId)) {
                val pages = displayPages[displayId] as LinkedList<PageInfo>?
                if (pages != null && !pages.isEmpty()) pages.last.pageName else ""
            } else {
                ""
            }
            pageTitle = ViewFinder.getTitle(activity)
        }
        val width = view.width
        val height = view.height
        val idTag = view.getTag(2131296342) as String?
        val resolveId = resolveId(view, idTag)
        val resolveType = resolveType(view)
        val parentChainTexts = ViewUtils.getTexts(view, tagText)
        // eventName, enabled and category are fixed. The centre uses integer halves, so a 301x100
        // view gets 150,50.
        val elementInfo = ElementInfo()
        elementInfo.extra = null
        elementInfo.eventName = "bav2b_click"
        elementInfo.enabled = true
        elementInfo.params = null
        elementInfo.category = 0
        elementInfo.pageKey = pageKey
        elementInfo.pageTitle = pageTitle
        elementInfo.elementPath = path
        elementInfo.elementId = resolveId
        elementInfo.elementType = resolveType
        elementInfo.texts = parentChainTexts
        elementInfo.positions = parentIdx
        elementInfo.width = width
        elementInfo.height = height
        elementInfo.centerX = width / 2
        elementInfo.centerY = height / 2
        return elementInfo
    }

    /**
     * Returns the adapter position, or -1. The caller keeps the raw child index on any negative
     * result. The custom branch calls the configured method only when parent's class equals
     * customRecyclerViewClass exactly, so a subclass accepted by the caller's isAssignableFrom
     * check gets -1 here. A failed call is logged and also gives -1.
     */
    private fun resolveRecyclerPosition(parent: ViewGroup, child: View): Int {
        return when {
            ViewConfig.hasAndroidxRecyclerView && parent is RecyclerView -> {
                val findContainingViewHolder = RecyclerView.M(child)
                val ownerRecyclerView = findContainingViewHolder?.r
                if (findContainingViewHolder != null && ownerRecyclerView != null) {
                    ownerRecyclerView.J(findContainingViewHolder)
                } else -1
            }
            ViewConfig.hasSupportRecyclerView && parent is RecyclerView -> try {
                val findContainingViewHolder = RecyclerView.M(child)
                val ownerRecyclerView = findContainingViewHolder?.r
                if (findContainingViewHolder != null && ownerRecyclerView != null) {
                    ownerRecyclerView.J(findContainingViewHolder)
                } else -1
            } catch (th: Throwable) {
                val findContainingViewHolder = RecyclerView.M(child)
                val ownerRecyclerView = findContainingViewHolder?.r
                if (findContainingViewHolder != null && ownerRecyclerView != null) {
                    ownerRecyclerView.J(findContainingViewHolder)
                } else -1
            }
            ViewConfig.hasCustomRecyclerView -> try {
                if (parent.javaClass == ViewConfig.customRecyclerViewClass) {
                    ViewConfig.getChildAdapterPositionMethod.invoke(parent, child) as Int
                } else -1
            } catch (th: Throwable) {
                (Logger.getInstance() as Logger).log(null, "invokeCRVGetChildAdapterPositionMethod failed", th)
                -1
            }
            else -> -1
        }
    }

    /**
     * Precedence is a non-empty tag string, then empty text for id -1, then the resource entry
     * name. A missing resource or any other failure gives empty text, and the other failures are
     * also logged.
     */
    private fun resolveId(view: View, tagId: String?): String = when {
        !tagId.isNullOrEmpty() -> tagId
        view.id == -1 -> ""
        else -> try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            ""
        } catch (th: Throwable) {
            (Logger.getInstance() as Logger).log(Collections.singletonList("WidgetUtils"), "Get view id failed", th)
            ""
        }
    }

    private fun resolveType(view: View): String? {
        // The order follows subclassing, so each subclass is tested before its base. CheckBox,
        // RadioButton and ToggleButton are CompoundButtons, CompoundButton extends Button, and
        // Button and CheckedTextView extend TextView. A CompoundButton that is neither Switch nor
        // SwitchCompat gets empty text, which is non-null and so ends the lookup.
        val typeByWidget = when (view) {
            is CheckBox -> "CheckBox"
            is RadioButton -> "RadioButton"
            is ToggleButton -> "ToggleButton"
            is CompoundButton -> when {
                ReflectUtils.isInstanceOf(view, "android.widget.Switch") -> "Switch"
                ReflectUtils.isInstanceOf(view, "androidx.appcompat.widget.SwitchCompat", "androidx.appcompat.widget.SwitchCompat") -> "SwitchCompat"
                else -> ""
            }
            is Button -> "Button"
            is CheckedTextView -> "CheckedTextView"
            is TextView -> "TextView"
            is ImageView -> "ImageView"
            is RatingBar -> "RatingBar"
            is SeekBar -> "SeekBar"
            is Spinner -> "Spinner"
            else -> null
        }
        if (typeByWidget != null) return typeByWidget
        // TabView is matched by loading its class by name, so a missing class just falls through.
        // Errors are logged and ignored.
        try {
            val names = arrayOf("com.google.android.material.tabs.TabLayout\$TabView", "com.google.android.material.tabs.TabLayout\$TabView")
            val outerMatch = ReflectUtils.findClass(names[0]) ?: ReflectUtils.findClass(names[1])
            if (outerMatch?.isAssignableFrom(view.javaClass) == true) return "TabLayout"
        } catch (th: Throwable) {
            (Logger.getInstance() as Logger).log(Collections.singletonList("WidgetUtils"), "Check isTabView failed", th)
        }
        if (ReflectUtils.isInstanceOf(view, "com.google.android.material.navigation.NavigationView", "com.google.android.material.navigation.NavigationView")) {
            return "NavigationView"
        }
        if (view is ViewGroup) {
            if (ReflectUtils.isInstanceOf(view, "androidx.cardview.widget.CardView", "androidx.cardview.widget.CardView")) {
                return "CardView"
            }
            if (ReflectUtils.isInstanceOf(view, "com.google.android.material.navigation.NavigationView", "com.google.android.material.navigation.NavigationView")) {
                return "NavigationView"
            }
        }
        // Java returns a null canonical name for anonymous and local classes, so the result can
        // still be null.
        return try {
            view.javaClass.canonicalName
        } catch (th: Throwable) {
            (Logger.getInstance() as Logger).log(Collections.singletonList("WidgetUtils"), "getCanonicalName failed", th)
            ""
        }
    }

    /**
     * Throws D3.f_2 in three cases: the descriptor is not a b4.f_2, V3.B0_2.j yields null, or the
     * class is found neither as the direct superclass nor among the interfaces. An interface match
     * reads genericInterfaces at the same index, because Java returns both arrays in declaration
     * order.
     */
    private fun superType(): Any {
        val superDescriptor = (owner as Q4.z_2).L0().t()
        if (superDescriptor !is b4.f_2) {
            throw D3.f_2("Supertype not a class: $superDescriptor", 2)
        }
        val superClass = V3.B0_2.j(superDescriptor)
            ?: throw D3.f_2("Unsupported superclass of ${input as V3.y_2}: $superDescriptor", 2)
        val javaClassRef = extra as V3.B_2
        val jClass = javaClassRef.b
        return if (javaClassRef.b.superclass == superClass) {
            jClass.genericSuperclass
        } else {
            val interfaces = jClass.interfaces
            val indexOf = E3.k_2.m1(superClass, interfaces)
            if (indexOf < 0) {
                throw D3.f_2("No superclass of ${input as V3.y_2} in Java reflection for $superDescriptor", 2)
            }
            jClass.genericInterfaces[indexOf]
        }
    }

    /**
     * owner must be both A4.A_2 and A4.c_2. The stream from input and a value read from extra are
     * passed on, and the result is returned unchanged.
     */
    private fun parseFromStream(): Any? {
        val parser = owner as A4.A_2
        val stream = input as ByteArrayInputStream
        val registry = (extra as O4.o_2).b.a.p
        return (parser as A4.c_2).a(stream, registry)
    }

    /**
     * For kind 3, the chain in input goes with the string in extra to owner's b when b is
     * non-null; otherwise the chain is returned as is. Every element is then cast to
     * X509Certificate, so any other certificate type throws. Other kinds need b to be non-null and
     * return its result uncast.
     */
    fun certificateChain(): List<*> = when (kind) {
        3 -> {
            val chainCleaner = (owner as h5.g_2).b
            val certificates: List<*> = if (chainCleaner != null) chainCleaner.h(extra as String, input as List<Certificate>) else input as List<*>
            certificates.map { it as X509Certificate }
        }
        else -> {
            val chainCleaner = (owner as h5.g_2).b!!
            chainCleaner.h((extra as h5.a_2).i.d, (input as h5.r_2).a())
        }
    }
}
