package com.dravetix.childrenenglish.event

/**
 * Posted when a word is added to or removed from the word book.
 */
class CollectUpdateEvent
