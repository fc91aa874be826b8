/*
 * Declares an empty activity that takes all its behavior from BillingBaseClass.
 */
package com.demo.billing.ui

class SubscriptionActivity : BillingBaseClass() {

}
