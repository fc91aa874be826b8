/*
 * Declares another empty activity built on BillingBaseClass with no members of its own.
 */
package com.demo.billing.ui

class TestActivity : BillingBaseClass() {

}
