// Stand-in for a Firebase component hook (renamed SDK internal, not rebuilt): a type only.
package hooks

interface Hook
