/*
 * Lists the view types of content sections, each with a distinct viewType number.
 */
package com.dordarex.whisperschina.model.bean

/**
 * subViewType defaults to -1; only Slide and Recommendation set their own values.
 */
enum class SectionViewType(val viewType: Int, val subViewType: Int = -1) {
    Unknown(1),
    Price(2),
    Attribute(3),
    Member(4),
    Location(5),
    Event(6),
    Text(7),
    Slide(8, 100),
    Video(9),
    Recommendation(10, 101),
    Poster(11),
    NumberList(12),
    DefaultList(13),
    SendToCarHeader(14),
    Divider(15),
    Inset(16),
    ScrollToTopFooter(17),
    DefaultHeader(18),
    ServiceProvider(19),
    BulletedList(20),
    JourneyHeader(21),
}
