/*
 * Extension functions that build dialogs from helper classes, for an Activity or a Fragment. Each
 * one constructs a helper, sets the default visibility of its positive and negative buttons, then
 * runs the caller's configuration block and returns the helper's create() result. Because the
 * defaults are set in also before apply(func), the caller's block can still override any of them.
 */
@file:JvmName("AlertDialogKt")

package com.melralin.common.dialog

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.melralin.common.extension.visible

fun Activity.showOKAlertDialog(
    func: DefaultDialogHelper.() -> Unit,
): AlertDialog {
    // One button only: the negative button is GONE, so it takes no layout space, while the
    // positive stays VISIBLE.
    return DefaultDialogHelper(this).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.GONE
    }.apply(func).create()
}

fun Activity.showAlertDialog(
    func: DefaultDialogHelper.() -> Unit,
): AlertDialog {
    return DefaultDialogHelper(this).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.VISIBLE
    }.apply(func).create()
}

fun Activity.showOKAlertWithTitleDialog(
    func: DefaultDialogHelper.() -> Unit,
): AlertDialog {
    // Same setup as showOKAlertDialog, plus a visible() call on dvTitle before the caller's block
    // runs.
    return DefaultDialogHelper(this).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.GONE
        it.dvTitle.visible()
    }.apply(func).create()
}

fun Fragment.showOKAlertDialog(
    func: DefaultDialogHelper.() -> Unit,
): AlertDialog {
    // context!! throws a NullPointerException if the fragment is not attached, so the Fragment
    // variants must be called while the fragment has a context.
    return DefaultDialogHelper(this.context!!).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.GONE
    }.apply(func).create()
}

fun Activity.showNormalNoRedAlertDialog(
    func: NormalDialogHelper.() -> Unit,
): AlertDialog {
    return NormalDialogHelper(this).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.VISIBLE
    }.apply(func).create()
}

fun Fragment.showNormalAlertDialog(
    func: DefaultNormalDialogHelper.() -> Unit,
): AlertDialog {
    return DefaultNormalDialogHelper(this.context!!).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.VISIBLE
    }.apply(func).create()
}

fun Fragment.showAlertDialog(
    func: DefaultDialogHelper.() -> Unit,
): AlertDialog {
    return DefaultDialogHelper(this.context!!).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.VISIBLE
    }.apply(func).create()
}

fun Fragment.showOKRedButtonAlertDialog(
    func: RedButtonDialogHelper.() -> Unit,
): AlertDialog {
    // Unlike the Activity overload below, the Fragment version also sets space to GONE next to the
    // hidden negative button.
    return RedButtonDialogHelper(this.context!!).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.GONE
        it.space.visibility = View.GONE
    }.apply(func).create()
}

fun Activity.showOKRedButtonAlertDialog(
    func: RedButtonDialogHelper.() -> Unit,
): AlertDialog {
    return RedButtonDialogHelper(this).also {
        it.positive.visibility = View.VISIBLE
        it.negitive.visibility = View.GONE
    }.apply(func).create()
}
