/*
 * Declares no fields or methods and does nothing at run time.
 */
package com.example.newvolumebooster;

class BoosterApp_ComponentTreeDeps {
}
