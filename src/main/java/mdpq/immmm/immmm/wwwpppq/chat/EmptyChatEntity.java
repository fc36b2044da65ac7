/*
 * Declares a Room entity class with no fields or methods.
 */
package mdpq.immmm.immmm.wwwpppq.chat;

import androidx.room.Entity;

@Entity
public class EmptyChatEntity {}
