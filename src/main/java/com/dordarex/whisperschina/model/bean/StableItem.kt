package com.dordarex.whisperschina.model.bean

//list item不重复，可以使用这个
interface StableItem
