package com.amazon.inapp.purchasing;

/** Stand-in for the Amazon in-app purchasing item data response; the project only passes it on. */
public class ItemDataResponse {
}
