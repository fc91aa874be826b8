/*
 * Declares an open AppCompatActivity subclass with no members, which the billing activities
 * extend.
 */
package com.demo.billing.ui

import androidx.appcompat.app.AppCompatActivity

open class BillingBaseClass : AppCompatActivity() {

}
