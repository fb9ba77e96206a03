/*
 * Reads and updates user data and sets a PIN.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.dto.request.UpdateUserDto;
import com.minodex.baascore.dto.response.GenericStringResponse;
import com.minodex.baascore.dto.response.UserDetailsResponseDto;
import com.minodex.baascore.entity.User;

import java.util.List;

public interface UserService {
    UserDetailsResponseDto getUserDetails();

    List<User> getAllUsers();

    /**
     * Takes the name of the attribute to change along with the update DTO.
     */
    void updateUser(UpdateUserDto req, String attributeName);

    /**
     * Takes the PIN twice, once as pin and once as confirmPin.
     */
    GenericStringResponse setPin(String pin, String confirmPin);
}
