package com.belnolio.webApplication.net.bean;

/**
 * Filter of the travel note list; callers send it empty.
 */
public class NoteListRequest {
}
