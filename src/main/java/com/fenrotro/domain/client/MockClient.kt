/*
 * Declares an interface with no members; no behaviour is defined here.
 */
package com.fenrotro.domain.client

interface MockClient
