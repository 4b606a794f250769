package com.dradelio.raapi;

/**
 * Options stored with a project.
 */
public interface ProjectOptionsDb {
}
