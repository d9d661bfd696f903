/*
 * Response holding one User in a public field, which Gson fills from the key "user".
 */
package com.evdatia.android.dto;

import com.evdatia.android.model.User;

public class UserDTO extends BaseDTO {

    public User user;

}
