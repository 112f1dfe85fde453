/** Stand-in for the Amazon in-app purchasing item data response; the project only passes it on. */
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}
