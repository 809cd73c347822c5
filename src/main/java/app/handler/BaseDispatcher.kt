/*
 * Declares an abstract base extending c1_2 and implementing c0_2.
 */
package app.handler

import go.c0_2
import go.c1_2

abstract class BaseDispatcher : c1_2(), c0_2
